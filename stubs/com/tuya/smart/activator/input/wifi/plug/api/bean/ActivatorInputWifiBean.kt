// Stands in for the vendor pairing bundle's Wi-Fi input page API: what opens the page (a network name,
// whether to check it, and who hears the result).
package com.tuya.smart.activator.input.wifi.plug.api.bean

import com.tuya.smart.activator.input.wifi.plug.api.IActivatorInputWifiCallback
import com.tuya.smart.activator.plug.mesosphere.ActivatorPlugRouterName
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

class ActivatorInputWifiBean(val ssid: String, val check: Boolean, val callback: IActivatorInputWifiCallback) : IMesosphereBean {
    override val actionName: ActivatorPlugRouterName get() = ActivatorPlugRouterName.INPUT_WIFI
}
