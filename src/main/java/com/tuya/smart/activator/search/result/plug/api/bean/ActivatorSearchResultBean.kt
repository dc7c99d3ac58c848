/*
 * Carries the state of the activation search-result step as one mutable bean: network credentials,
 * gateway and scan data, devices to show, failure details and page flags, tagged with a fixed
 * router name.
 */
package com.tuya.smart.activator.search.result.plug.api.bean

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorPlugRouterName
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean
import com.tuya.smart.android.hardware.bean.HgwBean

/**
 * Every parameter has a default, so an empty instance is valid; most nullable fields start
 * non-null (-1, "", 0L), so readers may see either null or that default.
 */
data class ActivatorSearchResultBean(
    var mode: Int? = -1,
    var ssid: String? = "",
    var pass: String? = "",
    var token: String? = "",
    var uuid: String? = "",
    var gwId: String? = "",
    var gwInfo: HgwBean? = null,
    var scanBean: TyActivatorScanDeviceBean? = null,
    var timeout: Long? = 0L,
    var deviceDisplayList: List<TyDisplayActiveBean>? = null,
    var failureCode: String? = "",
    var failureMsg: String? = "",

    // 本次配网的step
    var nav: Int? = -1,
    var sl: Int? = -1,

    // 是否是热点配网走PSK流程的flag，默认false
    var pskEnable: Boolean = false,

    // 是否能编辑，默认可以编辑
    var enableDeviceNameEdit: Boolean = true,
    var enableSubRelationEdit: Boolean = true,

    // 是否关闭配网页面，默认关闭
    var isClosePage: Boolean = true,

    // 选中的设备unique id
    var selectedDevUniqueId: String = ""
) : IMesosphereBean {
    /**
     * Returns the same route for every instance, whatever the field values are.
     */
    override val actionName: ActivatorPlugRouterName get() = ActivatorPlugRouterName.SEARCH_RESULT
}
