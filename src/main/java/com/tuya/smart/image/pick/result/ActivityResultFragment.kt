/*
 * Platform-fragment receiver that stores result and permission callbacks by request code, starts
 * activities and permission requests from itself, and passes each delivered result to its stored
 * callback. retainInstance keeps this instance, and with it both maps, across configuration
 * changes, so callbacks still pending survive an activity rebuild.
 */
package com.tuya.smart.image.pick.result

import android.app.Fragment
import android.content.Intent
import android.os.Bundle

import com.tuya.smart.android.common.utils.L

@Suppress("DEPRECATION")
class ActivityResultFragment : Fragment() {

    /**
     * Keyed by request code, so a second request with the same code replaces the earlier callback,
     * which then never runs.
     */
    private val mCallbacks: HashMap<Int, ActivityResult.Companion.Callback> = hashMapOf()
    private val mPermissionCallbacks: HashMap<Int, ActivityResult.Companion.PermissionListener> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback: ActivityResult.Companion.Callback? = mCallbacks[requestCode]
        // Removing the entry before calling back means each callback runs at most once. A result
        // whose code has no entry is ignored.
        mCallbacks.remove(requestCode)
        callback?.apply {
            onActivityResult(requestCode, resultCode, data)
        }
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: ActivityResult.Companion.Callback) {
        mCallbacks[requestCode] = callback
        if (isAdded) {
            startActivityForResult(intent, requestCode)
        } else {
            // When the fragment is not attached, only an error is logged: no activity starts and
            // no result will arrive.
            L.e("ActivityResultFragment", "isAdd false")
        }
    }

    fun requestPermissions(permissions: Array<out String?>, requestCode: Int, listener: ActivityResult.Companion.PermissionListener) {
        // Registered before the request, so onRequestPermissionsResult can find the listener by
        // the same code.
        mPermissionCallbacks[requestCode] = listener
        requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val listener: ActivityResult.Companion.PermissionListener? = mPermissionCallbacks[requestCode]
        // The entry is removed before the listener runs, so each listener gets one answer; a code
        // with no entry is dropped.
        mPermissionCallbacks.remove(requestCode)
        listener?.apply {
            onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

}
