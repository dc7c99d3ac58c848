/*
 * Wi-Fi network name and password, parcelled as two strings: ssid first, then password.
 * PairingWizardActivityScreen embeds this object after its own presence flag.
 */
package com.tordeto.create.ui.devices.pairing

import android.os.Parcel
import android.os.Parcelable

data class WiFiCredentials(
    val ssid: String,
    val password: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(ssid)
            writeString(password)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WiFiCredentials> = Creator()
    }

    class Creator : Parcelable.Creator<WiFiCredentials> {
        /**
         * Reads from the parcel's current position, so it works when nested. Both reads use !!, so
         * a null ssid or password throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = WiFiCredentials(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<WiFiCredentials?>  = arrayOfNulls(size)
    }
}
