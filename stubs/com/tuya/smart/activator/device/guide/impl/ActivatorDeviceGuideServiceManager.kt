// Stands in for the vendor pairing bundle's device guide service: leaving the guide opens the route its
// result names (the router's default drops a page not in this build).
package com.tuya.smart.activator.device.guide.impl

import android.app.Activity
import com.tuya.smart.activator.device.guide.plug.api.bean.ActivatorDeviceGuideQuitBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorMesophereKit

object ActivatorDeviceGuideServiceManager {
    @JvmStatic
    fun quit(activity: Activity, bean: ActivatorDeviceGuideQuitBean) {
        ActivatorMesophereKit.launch(activity, bean)
    }
}
