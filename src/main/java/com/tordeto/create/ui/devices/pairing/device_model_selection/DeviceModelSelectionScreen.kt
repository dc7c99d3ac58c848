/*
 * Navigation target carrying the home id and name, flattened to a Parcel and rebuilt from it.
 */
package com.tordeto.create.ui.devices.pairing.device_model_selection

import android.os.Parcel
import android.os.Parcelable

import com.tordeto.create.ui.base.ParcelableScreen

data class DeviceModelSelectionScreen(
    val homeId: Long,
    val homeName: String
) : ParcelableScreen {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the long first and then the string, so this write order must stay
        // the same.
        dest.writeLong(homeId)
        dest.writeString(homeName)
    }

    companion object CREATOR : Parcelable.Creator<DeviceModelSelectionScreen> {
        /**
         * The non-null assertion holds because writeToParcel always writes the non-null homeName;
         * a parcel without that string would throw here.
         */
        override fun createFromParcel(parcel: Parcel): DeviceModelSelectionScreen {
            return DeviceModelSelectionScreen(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceModelSelectionScreen?> {
            return arrayOfNulls(size)
        }
    }
}
