// Stands in for the vendor pairing bundle's core kit: a device a scan found (its id, name, icon, how it
// was found and the pairing modes it takes).
package com.tuya.smart.activator.core.kit.bean

import com.tuya.smart.activator.core.kit.constant.TyActivatorScanType
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum

data class TyActivatorScanDeviceBean(
    var uniqueId: String = "",
    var name: String? = null,
    var icon: String? = null,
    var scanDeviceTypeList: MutableList<TyActivatorScanType> = mutableListOf(),
    var supprotActivatorTypeList: MutableList<TyDeviceActiveModeEnum> = mutableListOf()
)
