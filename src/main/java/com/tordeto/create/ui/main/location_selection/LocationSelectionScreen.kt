/*
 * Describes the location selection screen as a parcelable navigation destination, optionally
 * seeded with a previously used address.
 */
package com.tordeto.create.ui.main.location_selection

import android.os.Parcel
import android.os.Parcelable

import com.arasthel.navigation.screen.Screen
import com.tordeto.create.domain.homes.HomeAddress

data class LocationSelectionScreen(val lastLocation: HomeAddress?) : Screen, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        // A leading int marks presence: 0 means no address follows, and 1 means a HomeAddress is
        // written right after it.
        when (lastLocation) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                lastLocation.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationSelectionScreen> {
        override fun createFromParcel(parcel: Parcel) = LocationSelectionScreen(
            lastLocation = when (parcel.readInt()) {
                0 -> null
                else -> HomeAddress.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<LocationSelectionScreen?> = arrayOfNulls(size)

    }
}
