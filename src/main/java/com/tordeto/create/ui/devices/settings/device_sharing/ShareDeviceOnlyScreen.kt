/*
 * Carries the device id to ShareDeviceOnlyController as a parcelable screen argument.
 * writeToParcel writes only deviceId, and Creator reads that one string back, throwing if the
 * parcel yields null.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.ui.base.ParcelableScreen

data class ShareDeviceOnlyScreen(
    val deviceId: String
) : ParcelableScreen {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareDeviceOnlyScreen> = Creator()
    }

    class Creator : Parcelable.Creator<ShareDeviceOnlyScreen> {
        override fun createFromParcel(parcel: Parcel) = ShareDeviceOnlyScreen(
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ShareDeviceOnlyScreen>(size)
    }
}
