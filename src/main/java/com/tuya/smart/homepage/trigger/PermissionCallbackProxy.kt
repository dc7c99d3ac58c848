/*
 * Wraps a trigger-api PermissionResultCallback so it can be used where the home proxy-api callback
 * type is expected, passing each result through unchanged.
 */
package com.tuya.smart.homepage.trigger

import androidx.fragment.app.FragmentActivity
import com.tuya.smart.home.proxy.api.PermissionResultCallback

/**
 * Forwards permission results to a trigger-api permission callback.
 */
internal class PermissionCallbackProxy(
    private val callback: com.tuya.smart.homepage.trigger.api.listener.PermissionResultCallback
) : PermissionResultCallback {

    override fun onRequestPermissionsResult(
        activity: FragmentActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        callback.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * hashCode and equals both defer to the wrapped callback, so a new proxy around the same
     * callback matches an earlier one in equality or hash lookups.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is PermissionCallbackProxy &&
                other.callback == callback
    }
}
