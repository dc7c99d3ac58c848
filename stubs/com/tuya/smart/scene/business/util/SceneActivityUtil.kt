// Stands in for the vendor scene bundle's activity helper (absent from the repo): starts a screen
// (for a result through a launcher) with the vendor's transition kind, which the stand-in does not
// animate, and may close the caller.
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object SceneActivityUtil {
    @Suppress("UNUSED_PARAMETER")
    fun startActivity(activity: Activity, intent: Intent, animType: Int, finish: Boolean) {
        activity.startActivity(intent)
        if (finish) activity.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun startActivityForResult(activity: Activity, intent: Intent, launcher: ActivityResultLauncher<Intent>, animType: Int, finish: Boolean) {
        launcher.launch(intent)
        if (finish) activity.finish()
    }

    /** Closes the screen (the animation kind is the vendor's page transition). */
    @Suppress("UNUSED_PARAMETER")
    fun back(activity: Activity, animType: Int) {
        activity.finish()
    }
}
