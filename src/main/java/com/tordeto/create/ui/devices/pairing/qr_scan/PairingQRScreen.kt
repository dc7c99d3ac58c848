/*
 * Navigation argument for the QR scan screen, carrying its scan mode through a Parcel.
 */
package com.tordeto.create.ui.devices.pairing.qr_scan

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.Screen

data class PairingQRScreen(val scanMode: PairingQRScanMode): Screen, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the enum name is written. createFromParcel reads it back with valueOf, so renaming
        // a constant breaks restoring existing parcels.
        dest.writeString(scanMode.name)
    }

    companion object CREATOR : Parcelable.Creator<PairingQRScreen> {
        override fun createFromParcel(source: Parcel): PairingQRScreen {
            return PairingQRScreen(PairingQRScanMode.valueOf(source.readString()!!))
        }

        override fun newArray(size: Int): Array<PairingQRScreen?> = arrayOfNulls(size)
    }
}
