// Stands in for the vendor permission helper: whether the app holds all the permissions named.
package com.tuya.tyutils.typermission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object TYPermission {
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
