/*
 * Defers a device scene recommendation until a panel close is reported, the home container is
 * visible and no full-screen loading view is up. SceneRecommendationHandler feeds device adds in
 * through onDeviceAdd, which arms the activity callback. onPanelClose then queues a main-thread
 * message, and its handler asks the owner to load and show the recommendation. Lifecycle events
 * keep the visible flag current, and onDestroy undoes the registrations made in init.
 */
package com.tuya.smart.homepage.common.block.inner

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.VisibleContainer
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.presenter.IDeviceAdd
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import com.tuya.smart.scene.business.interfaces.ILoadDataListener
import com.tuya.smart.scene.business.interfaces.IShowDialog
import com.tuya.smart.uispecs.component.ProgressUtils

class SceneRecommendManager(
    private val visibleContainer: VisibleContainer,
    private val fragment: Fragment,
    private val recommendationHandler: SceneRecommendationHandler
) :
    SimpleLifecycleWrapper(),
    OnPanelClose, IDeviceAdd {

    /**
     * Set when a panel closed while the container was hidden, so the next visible onResume replays
     * onPanelClose.
     */
    private var rdy = false

    private var visible = false

    /**
     * Retries the show 200 ms after the blocking loading view is dismissed.
     */
    private val dismissListener by lazy {
        DialogInterface.OnDismissListener {
            sendMessageDelayed(200)
        }
    }

    private val handler: Handler by lazy {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper, Handler.Callback {
            // While a full-screen loading view is showing, retry once it is dismissed
            if (!ProgressUtils.setFullLoadingViewDismissListener(dismissListener)) {
                log("SceneRecommend", "rdy to show recommendation dialog")
                recommendationHandler.showDeviceSceneRecommendation(object : ILoadDataListener {
                    override fun canShow(showDialog: IShowDialog) {
                        showDialog.show()
                    }
                })
            } else {
                log("SceneRecommend", "wait until progress stop")
            }
            true
        })
    }

    private val callback: PanelActivityCallback by lazy {
        PanelActivityCallback(this)
    }

    /**
     * Removes any pending message first, so at most one show request is queued and a second close
     * within the delay restarts the timer.
     */
    private fun sendMessageDelayed(delay: Long) {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, delay)
    }

    override fun onPanelClose() {
        log("SceneRecommend", "panel closed")
        rdy = false
        // Example: a close while visible posts a show in 500 ms, while a close while paused leaves
        // rdy true and waits for onResume.
        if (visible) {
            sendMessageDelayed(500)
        } else {
            rdy = true
        }
    }

    /**
     * Makes this manager the owner's device-add listener; onDestroy reverses both registrations.
     */
    init {
        MicroContext.getApplication()
            .registerActivityLifecycleCallbacks(callback)
        recommendationHandler.deviceAdd = this
    }

    override fun onResume(owner: LifecycleOwner) {
        if (visibleContainer.isContainerVisible) {
            visible = true
            if (rdy) {
                onPanelClose()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        visible = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        log("SceneRecommend", "onDestroy => remove all")
        recommendationHandler.deviceAdd = null
        handler.removeMessages(0)
        MicroContext.getApplication()
            .unregisterActivityLifecycleCallbacks(callback)
    }

    /**
     * The device id is not used here because the owner has already stored it in lastDeviceId.
     */
    override fun onDeviceAdd(deviceId: String?) {
        log("SceneRecommend", "start listen")
        callback.listen = true
    }
}
