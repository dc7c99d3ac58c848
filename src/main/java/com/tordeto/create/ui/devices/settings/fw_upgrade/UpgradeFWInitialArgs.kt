/*
 * Carries the device id, optional firmware version and update count between screens by writing
 * them to a Parcel and reading them back in the same order.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Parcel
import android.os.Parcelable

data class UpgradeFWInitialArgs(
    val deviceId: String,
    val version: String?,
    val count: Int
) : Parcelable {

    companion object {
        val KEY = "initial_fw_upgrade_args"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpgradeFWInitialArgs> {
            override fun newArray(size: Int): Array<UpgradeFWInitialArgs?> {
                return arrayOfNulls(size)
            }

            // Reads fields in exactly the order writeToParcel writes them; the !! on deviceId
            // throws if a null string arrives.
            override fun createFromParcel(parcel: Parcel): UpgradeFWInitialArgs {
                return UpgradeFWInitialArgs(
                    deviceId = parcel.readString()!!,
                    version = parcel.readString(),
                    count = parcel.readInt()
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must stay in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(version)
        parcel.writeInt(count)
    }
}
