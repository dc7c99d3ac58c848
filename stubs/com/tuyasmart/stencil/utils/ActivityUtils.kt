// Stands in for the vendor stencil's activity starter: starts the screen for a result from an
// activity (a plain start without one); animation and finish flags are the stencil's look only.
package com.tuyasmart.stencil.utils

import android.app.Activity
import android.content.Intent

object ActivityUtils {
    @JvmStatic
    fun startActivityForResult(activity: Activity?, intent: Intent, requestCode: Int, animType: Int, isFinish: Boolean) {
        activity ?: return
        activity.startActivityForResult(intent, requestCode)
        if (isFinish) activity.finish()
    }
}
