/*
 * Screen key that carries UpgradeFWInitialArgs and makes it Parcelable by handing both directions
 * to the args' own parcel code.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.Screen

data class UpgradeFWInitialScreen(val upgradeFWArgs: UpgradeFWInitialArgs) : Screen,
    Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpgradeFWInitialScreen> {
            override fun newArray(size: Int): Array<UpgradeFWInitialScreen?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): UpgradeFWInitialScreen {
                return UpgradeFWInitialScreen(UpgradeFWInitialArgs.CREATOR.createFromParcel(source))
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing of its own, so the parcel holds only the args' fields, which is exactly what
     * createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        upgradeFWArgs.writeToParcel(dest, flags)
    }
}
