/*
 * Parcelable marker for the device list screen as a singleton: writing puts one int and reading
 * consumes that int and returns the same object, so no screen state travels in the parcel.
 */
package com.tordeto.create.ui.devices.list

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.ui.base.ParcelableScreen

object DeviceListScreen : ParcelableScreen {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DeviceListScreen> = Creator()

    class Creator : Parcelable.Creator<DeviceListScreen> {
        override fun createFromParcel(`in`: Parcel): DeviceListScreen {
            `in`.readInt()
            return DeviceListScreen
        }

        override fun newArray(size: Int): Array<DeviceListScreen?> {
            return arrayOfNulls(size)
        }
    }
}
