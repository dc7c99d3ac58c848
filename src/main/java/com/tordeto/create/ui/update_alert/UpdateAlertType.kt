/*
 * Enumerates the two kinds of update alert, each with a lowercase string value, and parcels itself
 * by constant name rather than by that value.
 */
package com.tordeto.create.ui.update_alert

import android.os.Parcel
import android.os.Parcelable

enum class UpdateAlertType(val value: String) : Parcelable {

    APP("app"),
    TERMS_OR_PRIVACY("terms_or_privacy");

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateAlertType> {

        override fun createFromParcel(parcel: Parcel): UpdateAlertType {
            // Looks up by constant name, so a null string throws at the !! and an unknown name
            // makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateAlertType?> {
            return arrayOfNulls(size)
        }
    }
}
