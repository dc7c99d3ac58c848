// Stands in for the vendor pairing bundle's UI kit: asks for the location permission through the system's
// dialog and tells the listener what the user chose.
package com.tuya.smart.activator.ui.kit.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener
import com.tuya.smart.typermission.ui.callback.PermissionUIListener

object PermissionUtil {
    private const val REQUEST_CODE = 0x7a1

    fun requestLocationPermission(
        activity: Activity,
        @Suppress("UNUSED_PARAMETER") tag: String,
        @Suppress("UNUSED_PARAMETER") force: Boolean,
        listener: PermissionUIListener,
        @Suppress("UNUSED_PARAMETER") dismissListener: PermissionUIDismissListener,
        onRequested: () -> Unit
    ) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            listener.onGranted(permissions.toMutableList(), true)
            return
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
        onRequested()
    }

    /** Closes the explanation shown beside the system's dialog (none here). */
    fun dismissPermission() {}

    fun checkLocationPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Whether the phone's location (GPS) is on. */
    fun checkSystemGPSLocation(activity: Activity): Boolean {
        val manager = activity.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        return manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    }

    fun checkGpsAndLocationPermission(activity: Activity): Boolean =
        checkLocationPermission(activity) && checkSystemGPSLocation(activity)
}
