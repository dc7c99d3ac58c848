/*
 * Describes location access: checking whether location is on and which permissions are held,
 * asking for permissions, checking device settings, and reading a current or last known position
 * through suspend calls.
 */
package com.tordeto.create.utils

import android.app.Activity
import android.app.PendingIntent
import android.location.Location
import com.google.android.gms.tasks.CancellationToken

interface LocationManager {
    val isLocationEnabled: Boolean
    val hasLocationPermissions: Boolean
    val hasBackgroundLocationPermissions: Boolean
    suspend fun enableLocation(): EnableLocationResult
    fun requestLocationPermissions(activity: Activity, force: Boolean? = false)
    fun mustOpenLocationSettings(activity: Activity): Boolean
    suspend fun getCurrentLocation(cancellationToken: CancellationToken): Location?
    suspend fun getLastLocation(): Location?

    sealed class EnableLocationResult {
        object OK : EnableLocationResult()
        object Unknown : EnableLocationResult()
        // Carries the PendingIntent from a resolvable settings check, which the caller must launch
        // for the user to change settings.
        data class NeedsResolution(val resolution: PendingIntent) : EnableLocationResult()
    }
}
