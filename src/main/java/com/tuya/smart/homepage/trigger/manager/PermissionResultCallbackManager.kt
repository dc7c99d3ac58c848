/*
 * Keeps one lazily created registry of ActivityCompat permission-result callbacks, with no
 * duplicates by equality. Callers register and unregister callbacks, check hasCallback, and read
 * the list back.
 */
package com.tuya.smart.homepage.trigger.manager

import androidx.core.app.ActivityCompat

class PermissionResultCallbackManager private constructor() {

    companion object Initializer {
        val INSTANCE: PermissionResultCallbackManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermissionResultCallbackManager() }
    }

    private val permissionResultCallbacks =
        ArrayList<ActivityCompat.OnRequestPermissionsResultCallback>()

    val hasCallback get() = permissionResultCallbacks.isNotEmpty()

    fun registerRequestPermissionsResultCallback(listener: ActivityCompat.OnRequestPermissionsResultCallback) {
        // The contains check stops a callback from being added twice. It compares by equals, so
        // separate wrapper objects that compare equal count as one entry.
        if (!permissionResultCallbacks.contains(listener))
            permissionResultCallbacks.add(listener)
    }

    fun unregisterRequestPermissionsResultCallback(listener: ActivityCompat.OnRequestPermissionsResultCallback) {
        if (permissionResultCallbacks.contains(listener)) {
            permissionResultCallbacks.remove(listener)
        }
    }

    fun getRequestPermissionsResultCallbackList(): List<ActivityCompat.OnRequestPermissionsResultCallback> {
        return permissionResultCallbacks
    }

}
