/*
 * Holds the launch arguments for the pairing wizard activity and carries them through a Parcel.
 * Fields are written in a fixed order: home id, home name, the navigation target by enum name, the
 * token, then each optional object behind an int presence flag. The Creator reads them back in
 * exactly that order. Reordering either side shifts every later field.
 */
package com.tordeto.create.ui.devices.pairing

import android.os.Parcel
import android.os.Parcelable
import com.tordeto.create.domain.devices.SimpleDevice
import com.tordeto.create.ui.base.ParcelableScreen

data class PairingWizardActivityScreen(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(homeId)
            writeString(homeName)
            // The enum is stored as its name. On read, valueOf throws IllegalArgumentException for
            // a name that is not a constant.
            writeString(navigateTo.name)
            // A null token is written and read back as null.
            writeString(token)
            // 0 marks an absent value, 1 a present one
            if (credentials == null) {
                writeInt(0)
            } else {
                writeInt(1)
                credentials.writeToParcel(parcel, flags)
            }
            if (simpleDevice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                simpleDevice.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairingWizardActivityScreen> = Creator()
    }

    class Creator : Parcelable.Creator<PairingWizardActivityScreen> {
        override fun createFromParcel(parcel: Parcel) = PairingWizardActivityScreen(
            parcel.readLong(),
            parcel.readString()!!,
            PairingWizardNavigation.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else WiFiCredentials.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SimpleDevice.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<PairingWizardActivityScreen?>  = arrayOfNulls(size)
    }
}
