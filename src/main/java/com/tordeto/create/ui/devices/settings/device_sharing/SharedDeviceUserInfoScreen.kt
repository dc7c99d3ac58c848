/*
 * Carries the device id and the shared user as navigation arguments for the shared-user screen,
 * and reads and writes them to a Parcel by hand.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.tuya.SharedUser
import kotlinx.parcelize.parcelableCreator

data class SharedDeviceUserInfoScreen(
    val deviceId: String,
    val sharedUser: SharedUser
) : Screen, Parcelable {
    /**
     * Parcelable needs this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SharedDeviceUserInfoScreen> {
        override fun createFromParcel(parcel: Parcel): SharedDeviceUserInfoScreen {
            return SharedDeviceUserInfoScreen(parcel)
        }

        override fun newArray(size: Int): Array<SharedDeviceUserInfoScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the values in the same order writeToParcel writes them: the id string first, then the
     * SharedUser through its parcelize creator. Changing one order without the other would corrupt
     * reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<SharedUser>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        sharedUser.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
