package com.tordeto.create

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The phone's geocoder service: every Geocoder the app makes answers the place `AppDriver.place`
 * set, for any point or name (Robolectric's own shadow answers only the one Geocoder it was set
 * on). Registered in robolectric.properties.
 */
@Implements(Geocoder::class)
class PlaceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = answer(maxResults)

    @Implementation(minSdk = 33)
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(answer(maxResults))

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> = answer(maxResults)

    @Implementation(minSdk = 33)
    fun getFromLocationName(name: String, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(answer(maxResults))

    private fun answer(maxResults: Int) = listOfNotNull(place).take(maxResults)

    companion object {
        /** The place the service knows, or none. */
        var place: Address? = null

        @JvmStatic
        @Implementation
        fun isPresent() = true

        @JvmStatic
        @Resetter
        fun reset() {
            place = null
        }
    }
}
