/*
 * Wraps a home id and name, a wizard step, and an optional token, Wi-Fi credentials and device as
 * a parcelable screen. writeToParcel flattens these fields, and Creator rebuilds them by reading
 * the same positions, so both sides must keep the same order.
 */
package com.tordeto.create.ui.devices.pairing.wizard

import android.os.Parcel
import android.os.Parcelable

import com.tordeto.create.domain.devices.SimpleDevice
import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.ui.devices.pairing.PairingWizardNavigation
import com.tordeto.create.ui.devices.pairing.WiFiCredentials

data class PairingWizardScreen(
    val homeId: Long,
    val homeName: String,
    val navigateTo: PairingWizardNavigation,
    val token: String? = null,
    val credentials: WiFiCredentials? = null,
    val simpleDevice: SimpleDevice? = null
) : ParcelableScreen {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each optional nested object is preceded by a 1 or 0 presence flag. For example, null
     * credentials write only 0, and the reader then moves straight on to the device flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(homeId)
        parcel.writeString(homeName)
        parcel.writeString(navigateTo.name)
        parcel.writeString(token)
        credentials?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        simpleDevice?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<PairingWizardScreen> {
        /**
         * homeName and the step name must be non-null, or the !! operator throws, and an unknown
         * step name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): PairingWizardScreen {
            return PairingWizardScreen(
                parcel.readLong(),
                parcel.readString()!!,
                PairingWizardNavigation.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WiFiCredentials.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else SimpleDevice.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<PairingWizardScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairingWizardScreen> = Creator()
    }
}
