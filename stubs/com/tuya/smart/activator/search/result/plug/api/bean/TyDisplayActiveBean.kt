// Stands in for the vendor pairing bundle's search result API: a device row of the pairing result.
package com.tuya.smart.activator.search.result.plug.api.bean

class TyDisplayActiveBean(val itemType: DeviceItemType) {
    var uniqueId: String? = null
    var deviceIcon: String? = null
    var deviceName: String? = null
    var errorCode: String? = null
    var errorMsg: String? = null

    enum class DeviceItemType { NORMAL_ITEM_TYPE }
}
