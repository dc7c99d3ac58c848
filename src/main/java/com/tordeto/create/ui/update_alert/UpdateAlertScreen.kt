/*
 * Wraps an UpdateAlertType as a ParcelableScreen and writes nothing of its own, so the parcel
 * holds only what the type writes. createFromParcel reads it back through the type's creator.
 */
package com.tordeto.create.ui.update_alert

import android.os.Parcel
import android.os.Parcelable

import com.tordeto.create.ui.base.ParcelableScreen

data class UpdateAlertScreen(val alertType: UpdateAlertType) : ParcelableScreen {

    override fun writeToParcel(destination: Parcel, flags: Int) {
        alertType.writeToParcel(destination, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateAlertScreen> {
        override fun createFromParcel(parcel: Parcel): UpdateAlertScreen {
            // Reads exactly the single entry that writeToParcel delegated to the type, so both
            // sides must stay in step.
            return UpdateAlertScreen(UpdateAlertType.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UpdateAlertScreen?> {
            return arrayOfNulls(size)
        }
    }
}
