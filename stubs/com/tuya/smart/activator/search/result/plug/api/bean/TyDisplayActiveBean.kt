// Stands in for the vendor pairing bundle's search result API: a device row of the pairing result.
package com.tuya.smart.activator.search.result.plug.api.bean

import com.tuya.smart.sdk.bean.DeviceBean

class TyDisplayActiveBean(val itemType: DeviceItemType) {
    var uniqueId: String? = null
    var deviceIcon: String? = null
    var deviceName: String? = null
    var errorCode: String? = null
    var errorMsg: String? = null

    /** A device paired. */
    constructor(device: DeviceBean) : this(DeviceItemType.NORMAL_ITEM_TYPE) {
        uniqueId = device.devId
        deviceIcon = device.iconUrl
        deviceName = device.name
    }

    enum class DeviceItemType { NORMAL_ITEM_TYPE }
}
