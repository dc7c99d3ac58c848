/*
 * Navigation screen that carries the DeviceModel being paired and can be written to and rebuilt
 * from a Parcel. Only that model is stored, as one nested Parcelable.
 */
package com.tordeto.create.ui.devices.pairing.device_check

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.DeviceModel

data class PairingDeviceCheckScreen(
    val deviceModel: DeviceModel
) : Screen, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(deviceModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PairingDeviceCheckScreen> {
        override fun createFromParcel(parcel: Parcel): PairingDeviceCheckScreen {
            // Reads the model back with this class's class loader. The non-null assertion throws
            // if the parcel held null in that slot.
            return PairingDeviceCheckScreen(parcel.readParcelable(PairingDeviceCheckScreen::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PairingDeviceCheckScreen?> {
            return arrayOfNulls(size)
        }
    }
}
