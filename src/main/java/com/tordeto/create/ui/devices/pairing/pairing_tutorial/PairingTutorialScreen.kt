/*
 * Carries the DeviceModel that PairingTutorialController reads when it opens, and writes that
 * model to and reads it from a Parcel.
 */
package com.tordeto.create.ui.devices.pairing.pairing_tutorial

import android.os.Parcel
import android.os.Parcelable

import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.devices.DeviceModel

data class PairingTutorialScreen(val deviceModel: DeviceModel) : Screen, Parcelable {

    /**
     * Reads the model back as a Parcelable and throws if the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PairingTutorialScreen::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(deviceModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the parcel factory through a static field named CREATOR, which this named
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<PairingTutorialScreen> {
        override fun createFromParcel(parcel: Parcel): PairingTutorialScreen {
            return PairingTutorialScreen(parcel)
        }

        override fun newArray(size: Int): Array<PairingTutorialScreen?> {
            return arrayOfNulls(size)
        }
    }

}
