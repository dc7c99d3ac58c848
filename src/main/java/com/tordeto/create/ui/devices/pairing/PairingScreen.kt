/*
 * Parcelable screen key carrying a home's id and name; writeToParcel and createFromParcel must
 * keep the same order, long then string.
 */
package com.tordeto.create.ui.devices.pairing

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.ui.base.ParcelableScreen

data class PairingScreen(val homeId: Long, val homeName: String) : ParcelableScreen {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(homeId)
            writeString(homeName)
        }
    }

    companion object CREATOR : Parcelable.Creator<PairingScreen> {
        /**
         * The !! relies on homeName having been written as a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = PairingScreen(
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PairingScreen?> = arrayOfNulls(size)
    }
}
