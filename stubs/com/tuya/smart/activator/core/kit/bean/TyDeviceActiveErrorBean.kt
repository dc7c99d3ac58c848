// Stands in for the vendor pairing bundle's core kit: why a device's pairing failed.
package com.tuya.smart.activator.core.kit.bean

import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum

class TyDeviceActiveErrorBean {
    var errCode: String? = null
    var errMsg: String? = null
    var mode: TyDeviceActiveModeEnum? = null
    var id: String? = null
    var canRetry: Boolean = false
}
