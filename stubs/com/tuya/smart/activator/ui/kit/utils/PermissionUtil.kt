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
}
