/*
 * This popup tracks the device discover activity by its class name. With canShow true, it
 * registers the callback and asks the discover manager to pop the response view, but only if the
 * fragment is a visible VisibleContainer. It returns true even when nothing was shown. With
 * canShow false, it runs the "start_auto_scan" block and returns false.
 */
package com.tuya.smart.homepage.popview

import androidx.fragment.app.Fragment
import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.VisibleContainer

internal class ScanResponsePopupView(
    fragment: Fragment,
    private val canShow: Boolean
) : ActivityPopupView(fragment, "com.tuya.smart.activator.auto.ui.discover.activity.TyDeviceDiscoverActivity", canShow) {

    override fun isCanShow(): Boolean {
        val activity = activity.get() ?: return false
        if (canShow) {
            val callback = callback ?: return false
            val fragment = fragment.get()
            if (fragment is VisibleContainer && fragment.isContainerVisible) {
                // The callback is registered before popResponseView so that the discover
                // activity's creation is already observed.
                activity.application.registerActivityLifecycleCallbacks(callback)
                TuyaDeviceActivatorManager.getDiscoverManager().popResponseView(activity)
                L.d("SceneRecommend", "show response view")
            }
        } else {
            // another popup is showing: start an automatic scan instead of showing the response view
            MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
                ?.executeBlock("start_auto_scan", null)
            L.d("SceneRecommend", "start scan")
            return false
        }
        return true
    }
}
