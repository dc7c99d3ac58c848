/*
 * Follows activity lifecycles across the app to detect when a device panel closes. While listen is
 * true, each finishing activity is checked in onActivityPaused: a React Native or camera panel
 * activity triggers onPanelClose, and any other activity just ends listening. The activator
 * entrance activity is passed over once per listening session, so its finishing alone does not end
 * the wait.
 */
package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tuya.smart.homepage.api.log

internal class PanelActivityCallback(private val onPanelClose: OnPanelClose) :
    Application.ActivityLifecycleCallbacks {

    private var ignored = false
    /**
     * Setting listen to true clears ignored, so each new session again allows one skip of the
     * ignore list.
     */
    var listen = false
        set(value) {
            field = value
            if (value) {
                ignored = false
            }
        }

    private val panels = arrayListOf(
        //rct panel
        "com.tuya.smart.panel.base.activity.TYRCTSmartPanelActivity",
        "com.tuya.smart.panel.react_native.ui.TYRCTSmartPanelHDActivity",

        //camera
        "com.tuya.smart.ipc.camera.rnpanel.activity.TYRCTSmartCameraPanelActivity",
        "com.tuya.smart.ipc.camera.rnpanel.activity.TYRCTSmartCameraHDPanelActivity",
    )

    private val ignore = arrayListOf(
        "com.tuya.smart.activator.entrance.activity.ActivatorEntranceActivity",
    )

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        if (!listen) {
            return
        }
        // Paused activities that are not finishing leave listening on.
        if (activity.isFinishing) {
            log("SceneRecommend", "finish ${activity.javaClass.name}")
            // Example: the activator finishes once, so ignored becomes true and listening
            // continues; if it finishes again, it falls through, is not a panel, and listening
            // stops.
            if (!ignored && ignore.contains(activity.javaClass.name)) {
                log("SceneRecommend", "wait for panel close")
                ignored = true
                return
            }
            if (panels.contains(activity.javaClass.name)) {
                onPanelClose.onPanelClose()
            } else {
                log("SceneRecommend", "not panel, stop listening")
            }
            listen = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
