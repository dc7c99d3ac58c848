/*
 * Models the two kinds of device that can be paired so they can be passed through Android Parcels:
 * a stateless BLE marker and a Wi-Fi device holding a token, credentials and a pairing mode. Each
 * subtype writes its own fields, and its CREATOR reads them back in exactly the same order.
 */
package com.tordeto.create.ui.devices.pairing.scanning

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.ui.devices.pairing.WiFiCredentials

sealed class PairingDevice : Parcelable {
    object BleDevice : PairingDevice() {
        // The singleton carries no state; only a placeholder int is written and read back.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<BleDevice> = object : Parcelable.Creator<BleDevice> {
            override fun createFromParcel(parcel: Parcel): BleDevice {
                // Consumes the int written by writeToParcel so the parcel position stays aligned
                // with what was written.
                parcel.readInt()
                return BleDevice
            }

            override fun newArray(size: Int): Array<BleDevice?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class WifiDevice(
            val pairingToken: String,
            val wifiCredentials: WiFiCredentials,
            val pairingMode: PairingMode
    ) :
            PairingDevice() {

        /**
         * Writes the token, then the credentials (delegated to WiFiCredentials), then the enum
         * name; createFromParcel reads in this same order, so any reordering here must be mirrored
         * there.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pairingToken)
            wifiCredentials.writeToParcel(parcel, flags)
            parcel.writeString(pairingMode.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<WifiDevice> {
            override fun createFromParcel(parcel: Parcel): WifiDevice {
                // A null string throws at the !! calls, and an unknown mode name makes
                // PairingMode.valueOf throw IllegalArgumentException.
                return WifiDevice(
                        parcel.readString()!!,
                        WiFiCredentials.CREATOR.createFromParcel(parcel),
                        PairingMode.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<WifiDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
