/*
 * Support-library counterpart of the platform receiver: keeps result and permission callbacks by
 * request code, starts the activity or permission request from this fragment, and hands each
 * delivered result to the matching callback. retainInstance preserves the instance and both maps
 * across configuration changes, so pending callbacks outlive an activity rebuild.
 */
package com.tuya.smart.image.pick.result

import android.content.Intent
import android.os.Bundle

import com.tuya.smart.android.common.utils.L

class ActivityResultFragmentX : androidx.fragment.app.Fragment() {
    /**
     * Keyed by request code; reusing a code while a request is pending overwrites the earlier
     * callback.
     */
    private val mCallbacks: HashMap<Int, ActivityResult.Companion.Callback> = hashMapOf()
    private val mPermissionCallbacks: HashMap<Int, ActivityResult.Companion.PermissionListener> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback: ActivityResult.Companion.Callback? = mCallbacks.get(requestCode)
        // Removing the entry before invoking it means each callback fires at most once, and a
        // result with an unknown code is ignored.
        mCallbacks.remove(requestCode)
        callback?.apply {
            onActivityResult(requestCode, resultCode, data)
        }
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: ActivityResult.Companion.Callback) {
        mCallbacks.put(requestCode, callback)
        // If the fragment is not attached, it only logs an error. The callback is still stored but
        // nothing launches.
        if (isAdded) {
            startActivityForResult(intent, requestCode)
        } else {
            L.e("ActivityResultFragment", "isAdd false")
        }
    }

    fun requestPermissions(permissions: Array<out String?>, requestCode: Int, listener: ActivityResult.Companion.PermissionListener) {
        mPermissionCallbacks.put(requestCode, listener)
        // When the fragment is not attached, no request is made, so the stored listener is not
        // called.
        if (isAdded) {
            requestPermissions(permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val listener: ActivityResult.Companion.PermissionListener? = mPermissionCallbacks.get(requestCode)
        // The entry is removed before the listener runs, so it is notified once; a code with no
        // entry is ignored.
        mPermissionCallbacks.remove(requestCode)
        listener?.apply {
            onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
