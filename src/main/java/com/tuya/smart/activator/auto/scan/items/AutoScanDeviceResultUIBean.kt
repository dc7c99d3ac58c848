/*
 * Data for a scan-result row: the found devices, the action-button label, and a scale-in flag that
 * defaults to true.
 */
package com.tuya.smart.activator.auto.scan.items

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean

class AutoScanDeviceResultUIBean: StatusTextBean() {
    var devList: List<TyActivatorScanDeviceBean>? = null
    var actionButtonText: String? = null
    var needEnterInAnimation = true
}
