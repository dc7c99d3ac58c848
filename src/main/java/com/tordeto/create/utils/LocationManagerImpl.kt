/*
 * Implements the location contract using the platform location service plus the Play services
 * fused provider and settings client. Enablement and permission checks are plain synchronous
 * reads. Each suspend method wraps one Play services Task in suspendCancellableCoroutine and turns
 * failures into null or Unknown instead of throwing. getCurrentLocation tries the cached fix
 * before asking for a high-accuracy one. Permission requests go through the passed Activity with a
 * fixed request code, which the Activity's result callback has to match.
 */
package com.tordeto.create.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationToken
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LocationManagerImpl(private val context: Context) : LocationManager {

    private val locationManager =
        context.getSystemService(android.location.LocationManager::class.java)
    private val locationProvider = LocationServices.getFusedLocationProviderClient(context)

    override val isLocationEnabled get() = LocationManagerCompat.isLocationEnabled(locationManager)

    override val hasLocationPermissions
        get() = context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Below API 29 there is no separate background permission, so holding fine location counts as
     * background access.
     */
    override val hasBackgroundLocationPermissions
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            context.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else
            hasLocationPermissions

    // Uses the cached location when available, otherwise asks for a fresh fix
    override suspend fun getCurrentLocation(cancellationToken: CancellationToken): Location? {
        // A non-null cached fix, however old, is returned without requesting a new one; null comes
        // back only when both lookups give nothing or fail.
        return getLastLocation() ?: requestCurrentLocation(cancellationToken)
    }

    /**
     * Lint's permission check is suppressed, so nothing here verifies a location permission before
     * calling the provider.
     */
    @SuppressLint("MissingPermission")
    private suspend fun requestCurrentLocation(cancellationToken: CancellationToken): Location? =
        suspendCancellableCoroutine { cont ->
            locationProvider
                .getCurrentLocation(PRIORITY_HIGH_ACCURACY, cancellationToken)
                .addOnSuccessListener {
                    // A successful task may still deliver null when no fix was obtained, and that
                    // null is passed through unchanged.
                    cont.resume(it)
                }
                .addOnFailureListener {
                    // Task failures are reported as null, so callers cannot tell a failure apart
                    // from having no fix.
                    cont.resume(null)
                }
        }

    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation(): Location? =
        suspendCancellableCoroutine { cont ->
            locationProvider.lastLocation
                .addOnSuccessListener { location: Location? ->
                    cont.resume(location)
                }
                .addOnFailureListener {
                    cont.resume(null)
                }
        }

    /**
     * Checks whether the current device settings can serve a high-accuracy request. Success maps
     * to OK, a resolvable failure to NeedsResolution and any other failure to Unknown.
     */
    override suspend fun enableLocation() =
        suspendCancellableCoroutine<LocationManager.EnableLocationResult> { cont ->
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                    .setPriority(PRIORITY_HIGH_ACCURACY))
                .setAlwaysShow(true)

            val settingsClient = LocationServices.getSettingsClient(context)
            val locationAvailability =
                settingsClient.checkLocationSettings(builder.build())

            locationAvailability.addOnSuccessListener {
                cont.resume(LocationManager.EnableLocationResult.OK)
            }

            locationAvailability.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // This method only hands back the resolution; the caller has to start it for
                    // the user to be prompted.
                    cont.resume(LocationManager.EnableLocationResult.NeedsResolution(exception.resolution))
                } else {
                    cont.resume(LocationManager.EnableLocationResult.Unknown)
                }
            }
        }

    override fun requestLocationPermissions(activity: Activity, force: Boolean?) {
        // With force set to true the request runs even when fine location is already granted; with
        // null or false it runs only when that permission is missing.
        if (!hasLocationPermissions || (force == true)) {
            val permissions = mutableListOf<String>().apply {
                add(Manifest.permission.ACCESS_COARSE_LOCATION)
                add(Manifest.permission.ACCESS_FINE_LOCATION)
                // Background location is added only when the level is exactly Q (API 29); on all
                // other levels this request asks for coarse and fine only.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }
            activity.requestPermissions(permissions.toTypedArray(), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * checkSelfPermission returns 0 for PERMISSION_GRANTED, so this is true only when fine
     * location is not granted and the system would show a rationale for it.
     */
    override fun mustOpenLocationSettings(activity: Activity) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != 0 &&
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

    companion object {
        // Passed to requestPermissions, so the Activity's onRequestPermissionsResult receives this
        // value.
        private const val LOCATION_PERMISSION_REQUEST_CODE = 6901
    }
}
