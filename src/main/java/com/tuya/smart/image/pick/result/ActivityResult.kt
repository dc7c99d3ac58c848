/*
 * Attaches an invisible fragment, found or added under TAG, to an activity and routes activity
 * launches, result-returning launches and permission requests through it, so the caller receives
 * results through callbacks rather than by overriding the activity's own result methods. init
 * picks the support-library fragment for a FragmentActivity and the platform fragment for any
 * other Activity. Exactly one of the two fields is set. Each later call checks the context it is
 * given again and forwards to the matching fragment, which calls back when the system delivers the
 * result.
 */
package com.tuya.smart.image.pick.result

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

@Suppress("DEPRECATION")
class ActivityResult {

    /**
     * Set only by the Activity constructor; it stays null when init chose the FragmentActivity
     * path, and the reverse holds for resultFragmentX.
     */
    private var resultFragment: ActivityResultFragment? = null
    private var resultFragmentX: ActivityResultFragmentX? = null

    companion object {
        private const val TAG = "ActivityResult"

        /**
         * The FragmentActivity check must come first because every FragmentActivity is also an
         * Activity; the smart cast then selects the matching private constructor. Any other
         * Context, such as an application context, throws a RuntimeException.
         */
        fun init(context: Context): ActivityResult {
            if (context is FragmentActivity) {
                return ActivityResult(context)
            }
            if (context is Activity) {
                return ActivityResult(context)
            }
            throw RuntimeException("support fragmentActivity or activity")
        }

        interface Callback {
            fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        }

        interface PermissionListener {
            fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
        }
    }

    private constructor(activity: FragmentActivity) {
        resultFragmentX = getActivityResultFragmentX(activity)
    }

    private constructor(activity: Activity) {
        resultFragment = getActivityResultFragment(activity)
    }

    /**
     * Reusing a fragment already under TAG means repeated init calls on one activity share a
     * single fragment and its pending callbacks.
     */
    private fun getActivityResultFragment(activity: Activity): ActivityResultFragment {
        var resultFragment = findActivityResultFragment(activity)
        if (resultFragment == null) {
            resultFragment = ActivityResultFragment()

            // executePendingTransactions runs the add immediately, so the fragment is already
            // attached when a launch follows right after init. commitAllowingStateLoss commits
            // even after the activity has saved its state, where commit would throw.
            activity.fragmentManager.beginTransaction().add(resultFragment, TAG).commitAllowingStateLoss()
            activity.fragmentManager.executePendingTransactions()
        }
        return resultFragment
    }

    private fun getActivityResultFragmentX(activity: FragmentActivity): ActivityResultFragmentX {
        var resultFragmentX = findActivityResultFragmentX(activity)
        if (resultFragmentX == null) {
            resultFragmentX = ActivityResultFragmentX()
            activity.supportFragmentManager.beginTransaction().add(resultFragmentX, TAG).commitAllowingStateLoss()
            activity.supportFragmentManager.executePendingTransactions()
        }
        return resultFragmentX
    }

    private fun findActivityResultFragmentX(activity: FragmentActivity): ActivityResultFragmentX? {
        // The cast assumes that anything stored under TAG in this manager is an
        // ActivityResultFragmentX.
        return activity.supportFragmentManager.findFragmentByTag(TAG) as ActivityResultFragmentX?
    }

    private fun findActivityResultFragment(activity: Activity): ActivityResultFragment? {
        return activity.fragmentManager.findFragmentByTag(TAG) as ActivityResultFragment?
    }

    /**
     * The branch depends on this context, not the one given to init. For example, after init with
     * a FragmentActivity, a call with a plain Activity finds resultFragment null, so nothing
     * starts and the callback never runs.
     */
    fun startActivityForResult(context: Context, intent: Intent, requestCode: Int, callback: Callback) {
        if (context is FragmentActivity) {
            resultFragmentX?.apply {
                startActivityForResult(intent, requestCode, callback)
            }
        } else {
            resultFragment?.apply {
                startActivityForResult(intent, requestCode, callback)
            }
        }
    }

    fun startActivity(context: Context, intent: Intent) {
        if (context is FragmentActivity) {
            resultFragmentX?.apply {
                startActivity(intent)
            }
        } else {
            resultFragment?.apply {
                startActivity(intent)
            }
        }
    }

    /**
     * Follows the same context dispatch as startActivityForResult; the listener is keyed by
     * requestCode in the chosen fragment.
     */
    fun requestPermissions(context: Context, permissions: Array<String>, requestCode: Int, listener: PermissionListener) {
        if (context is FragmentActivity) {
            resultFragmentX?.apply {
                requestPermissions(permissions, requestCode, listener)
            }
        } else {
            resultFragment?.apply {
                requestPermissions(permissions, requestCode, listener)
            }
        }
    }
}
