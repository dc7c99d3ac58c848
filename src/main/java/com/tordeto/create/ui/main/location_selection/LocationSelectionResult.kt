/*
 * Carries the address chosen on location selection back as a navigation screen result, parcelling
 * it through HomeAddress's own parcel code.
 */
package com.tordeto.create.ui.main.location_selection

import android.os.Parcel
import android.os.Parcelable

import com.arasthel.navigation.screen.ScreenResult
import com.tordeto.create.domain.homes.HomeAddress

data class LocationSelectionResult(
    val selectedAddress: HomeAddress,
) : ScreenResult, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        // Only the address is written, so createFromParcel must read exactly one HomeAddress and
        // nothing else.
        selectedAddress.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<LocationSelectionResult> {
        /**
         * Reads the HomeAddress straight from the parcel, matching writeToParcel field for field.
         */
        override fun createFromParcel(parcel: Parcel) = LocationSelectionResult(
            selectedAddress = HomeAddress.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<LocationSelectionResult?> = arrayOfNulls(size)
    }
}
