// Stands in for the vendor pairing bundle's device-guide API: what opens the device guide (the pairing
// mode, the Wi-Fi network and its password, the pairing token, the device's id, its security level).
package com.tuya.smart.activator.device.guide.plug.api.bean

import com.tuya.smart.activator.plug.mesosphere.ActivatorPlugRouterName
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

data class ActivatorDeviceGuideBean(
    var type: Int? = -1,
    var ssid: String? = "",
    var psw: String? = "",
    var userToken: String? = "",
    var mac: String? = "",
    var isCrossRegion: Boolean = false,
    var pskFlag: Int = -1
) : IMesosphereBean {
    override val actionName: ActivatorPlugRouterName
        get() = ActivatorPlugRouterName.DEVICE_GUIDE
}
