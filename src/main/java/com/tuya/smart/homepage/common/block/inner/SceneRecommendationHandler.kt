/*
 * Logic block that remembers the gateway id from the latest device-add event and, when asked,
 * loads a scene recommendation for it through the recommend service. run stores the id and
 * notifies deviceAdd, which SceneRecommendManager sets to itself. The manager later calls
 * showDeviceSceneRecommendation. A manual home device click clears the stored id, so only device
 * adds lead to a recommendation.
 */
package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.VisibleContainer
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.presenter.IDeviceAdd
import com.tuya.smart.scene.business.interfaces.ILoadDataListener
import com.tuya.smart.scene.business.util.MicroServiceUtil

class SceneRecommendationHandler(
    private val activity: Activity,
    private val fragment: Fragment,
    private val visibleContainer: VisibleContainer
) :
    BaseLogicBlock(
        fragment,
        "DevControlPanelEventModel") {

    private val tag: String = this.javaClass.simpleName

    var lastDeviceId: String? = null

    private val manager by lazy {
        SceneRecommendManager(
            visibleContainer,
            fragment,
            this@SceneRecommendationHandler
        )
    }

    var deviceAdd: IDeviceAdd? = null

    override fun run(bundle: Bundle?) {
        log(tag, "matchScene:${bundle?.getString("_gwId_")}")
        MicroServiceUtil.getRecommendService()?.matchScene(activity)
        // Null when the bundle or its "_gwId_" entry is missing, and then no recommendation is
        // loaded later.
        lastDeviceId = bundle?.getString("_gwId_")
        deviceAdd?.onDeviceAdd(lastDeviceId)
    }

    init {
        // Reading manager here builds it, which registers the activity callbacks and sets
        // deviceAdd before any run call.
        fragment.lifecycle.addObserver(manager)
        val service =
            MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
        service?.addDataObserver("home_device_click", fragment) {
            log(tag, "manual click, clear device id")
            lastDeviceId = null
        }
    }

    fun showDeviceSceneRecommendation(iLoadDataListener: ILoadDataListener?) {
        if (lastDeviceId != null) {
            log(tag, "showDeviceSceneRecommendation:$lastDeviceId")
            MicroServiceUtil.getRecommendService()
                ?.loadRecommendData(
                    activity,
                    lastDeviceId!!,
                    iLoadDataListener
                )
        }
        // Cleared even when nothing was loaded, so each stored id gets at most one recommendation
        // attempt.
        lastDeviceId = null
    }

    override fun priority() = 0

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(manager)
    }
}
