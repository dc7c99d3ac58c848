/*
 * Wraps Android's Geocoder so that lookup failures become null or an empty list instead of
 * exceptions.
 */
package com.tordeto.create.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder

class GeocoderWrapper(context: Context) {
    private val geocoder: Geocoder = Geocoder(context)

    suspend fun getAddressFromLocation(latitude: Double, longitude: Double): Address? {
        return runCatching {
            // Requests at most one address and takes it, or null.
            geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
        }.getOrNull()
    }

    suspend fun getSuggestionsFromLocationName(locationName: String): List<Address> =
        runCatching {
            // Up to twenty matches; null entries are dropped, and a null list becomes empty.
            geocoder.getFromLocationName(locationName, 20)?.filterNotNull() ?: emptyList()
        }.getOrDefault(emptyList())
}
