/*
 * Singleton navigation key for the permission screen, made Parcelable so it can be saved and
 * restored, and every unparcel returns the same object.
 */
package com.tordeto.create.ui.onboarding.request_permissions

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.ui.base.ParcelableScreen

object RequestPermissionsKey : ParcelableScreen {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A constant int is written here and read back in createFromParcel, so the reads and
        // writes on the parcel stay in step.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RequestPermissionsKey> = Creator()

    class Creator : Parcelable.Creator<RequestPermissionsKey> {
        override fun createFromParcel(parcel: Parcel) = RequestPermissionsKey.apply {
            parcel.readInt()
        }

        override fun newArray(size: Int) = arrayOfNulls<RequestPermissionsKey>(size)
    }
}
