/*
 * These device extensions test the "ext_module_in" meta entry, by presence or by equality with a
 * status.
 */
package com.tuya.smart.homepage.model.manager

import com.tuya.smart.sdk.bean.DeviceBean

fun DeviceBean.isBleXDevice(): Boolean {
    return this.meta?.get("ext_module_in") != null
}

fun DeviceBean.isBleXDeviceWithStatus(status: Int): Boolean {
    return this.meta?.get("ext_module_in") == status
}
