/*
 * Keeps a count of activities started and not yet stopped, and calls onVisibilityChanged only when
 * that count leaves zero (true) or returns to it (false).
 */
package com.tordeto.create.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells [onVisibilityChanged] true when the first activity of the app starts and false when the
 * last one stops.
 */
class ApplicationVisibleChecker(
    private val onVisibilityChanged: (Boolean) -> Unit
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        // Post-increment tests the old count, so only the 0 to 1 step reports true; when activity
        // A opens B, B starts (1 to 2) before A stops (2 to 1), so nothing is reported.
        if (startedActivities++ == 0) onVisibilityChanged(true)
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement tests the new count, so only the 1 to 0 step reports false.
        if (--startedActivities == 0) onVisibilityChanged(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
