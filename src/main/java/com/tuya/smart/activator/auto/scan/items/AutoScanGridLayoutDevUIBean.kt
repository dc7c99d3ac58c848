/*
 * Data for the grid row: the devices to show, or null, which the holder treats as an empty list.
 */
package com.tuya.smart.activator.auto.scan.items

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean

class AutoScanGridLayoutDevUIBean: StatusTextBean() {
    var devList: List<TyActivatorScanDeviceBean>? = null
}
