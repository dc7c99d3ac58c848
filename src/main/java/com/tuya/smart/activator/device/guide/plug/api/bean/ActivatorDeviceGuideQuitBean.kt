/*
 * Bundles what the device guide hands back when it exits: pairing parameters, failure details,
 * found devices and scan settings. It implements IMesosphereBean, so the router reads actionName
 * to pick the destination, and that name is fixed. The secondary constructors build the three
 * common cases, each leaving every other field at its default.
 */
package com.tuya.smart.activator.device.guide.plug.api.bean

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorPlugRouterName
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Every field is immutable except navType. Unset numeric fields fall back to -1 or 0, and unset
 * strings fall back to "".
 */
data class ActivatorDeviceGuideQuitBean @JvmOverloads constructor(
    val mode: Int = -1,
    val ssid: String? = "",
    val pass: String? = "",
    val token: String? = "",
    val uuid: String? = "",
    val gwid: String? = "",
    val timeout: Long = 0L,
    val failureCode: String = "",
    val failureMsg: String = "",
    var navType: Int = 0,
    val pskEnable: Boolean = false,
    val sl: Int = -1,
    val deviceBeans: List<DeviceBean>? = null,
    val scanDeviceBeans: List<TyActivatorScanDeviceBean>? = null,
    val openScan: Boolean? = false,
    val scanFrom: String? = null
) : IMesosphereBean {

    /**
     * Carries only the device list.
     */
    constructor(list: List<DeviceBean>? = null) : this(deviceBeans = list)

    /**
     * The failure message goes into failureMsg, while failureCode stays "".
     */
    constructor(mode: Int = -1, msg: String = "", navType: Int = 0) :
        this(mode = mode, failureMsg = msg, navType = navType)

    /**
     * Carries only the scan flag and its source.
     */
    constructor(open: Boolean? = false, scanFrom: String? = null) :
        this(openScan = open, scanFrom = scanFrom)

    // Always routes to the device guide; assigned values are ignored.
    override var actionName: ActivatorPlugRouterName
        get() = ActivatorPlugRouterName.DEVICE_GUIDE
        set(value) {}
}
