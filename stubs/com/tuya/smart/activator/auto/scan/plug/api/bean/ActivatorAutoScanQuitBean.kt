// Stands in for the vendor pairing bundle's auto scan API: what the scan hands on to pairing (the devices
// chosen, the token, gateway and network), or the gateway category to add first.
package com.tuya.smart.activator.auto.scan.plug.api.bean

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.network.request.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorPlugRouterName
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

data class ActivatorAutoScanQuitBean(
    val token: String? = null,
    val gwId: String? = null,
    val ssid: String? = null,
    val pwd: String? = null,
    val selectedDevUniqueId: String? = null,
    val deviceList: List<TyActivatorScanDeviceBean>? = null,
    val categoryLevelThirdBean: CategoryLevelThirdBean? = null
) : IMesosphereBean {
    override val actionName: ActivatorPlugRouterName get() = ActivatorPlugRouterName.SEARCH_RESULT
}
