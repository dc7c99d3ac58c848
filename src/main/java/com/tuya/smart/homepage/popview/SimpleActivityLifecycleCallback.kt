/*
 * This application-wide lifecycle callback watches for one activity by its fully qualified class
 * name. Creation of that activity fires showListener. A pause while it is finishing unregisters
 * the callback and fires dismissListener with false. Every other lifecycle event is ignored. The
 * listeners are assigned after construction through the ActivityPopupView setters.
 */
package com.tuya.smart.homepage.popview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.popview.api.OnPopViewDismissListener
import com.tuya.smart.homepage.popview.api.OnPopViewShowListener

internal class SimpleActivityLifecycleCallback(private val name: String) : Application.ActivityLifecycleCallbacks {

    var dismissListener: OnPopViewDismissListener? = null
    var showListener: OnPopViewShowListener? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is an exact class-name match, so subclasses of the target and an empty name never
        // match.
        if (activity::class.java.name == name) {
            L.d("SceneRecommend", "${activity::class.java.name} is showing")
            showListener?.onShow()
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        // Pause comes before destroy, so the dismiss is reported earlier. Unregistering first
        // means later events from this activity are no longer seen.
        if (activity::class.java.name == name && activity.isFinishing) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
            dismissListener?.onDismiss(false)
            L.d("SceneRecommend", "${activity::class.java.name} was destroyed")
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
