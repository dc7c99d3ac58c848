/*
 * Navigation screen for the Wi-Fi credentials pairing step. It carries two flags and an optional
 * device model, and it can be written to and restored from a Parcel.
 */
package com.tordeto.create.ui.devices.pairing.wifi_credentials

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.DeviceModel

data class PairingWifiCredentialsScreen(
    val enableBackButton: Boolean,
    val closeIfCredentialsSaved: Boolean,
    val deviceModel: DeviceModel? = null
) : Screen, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are stored as ints, 1 for true and 0 for false. The write order must match the read
     * order in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableBackButton) 1 else 0)
        parcel.writeInt(if (closeIfCredentialsSaved) 1 else 0)
        parcel.writeParcelable(deviceModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PairingWifiCredentialsScreen> {
        /**
         * Reads back in the same order as writeToParcel. Any nonzero int becomes true. The class
         * loader of this class is passed in so the nested Parcelable can be recreated.
         */
        override fun createFromParcel(parcel: Parcel) = PairingWifiCredentialsScreen(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable(PairingWifiCredentialsScreen::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<PairingWifiCredentialsScreen>(size)
    }
}
