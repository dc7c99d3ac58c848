/*
 * Serves as the navigation key for the country-selection screen and carries one flag,
 * isGuestLogin, which defaults to false.
 */
package com.tordeto.create.ui.onboarding.country_selection

import android.os.Parcel
import android.os.Parcelable
import com.arasthel.navigation.screen.Screen

data class CountrySelectionScreen(
    val isGuestLogin: Boolean = false
) : Screen, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isGuestLogin) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountrySelectionScreen> {
        override fun createFromParcel(parcel: Parcel): CountrySelectionScreen {
            // On reading, any nonzero value counts as true, so 1 restores true and 0 restores
            // false.
            return CountrySelectionScreen(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CountrySelectionScreen?> {
            return arrayOfNulls(size)
        }
    }
}
