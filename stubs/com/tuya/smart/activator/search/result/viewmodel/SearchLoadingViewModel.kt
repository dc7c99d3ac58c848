// Stands in for the vendor pairing bundle's search result part: the loading page's settings (from its
// arguments) and the scan and pairing settings built from them.
package com.tuya.smart.activator.search.result.viewmodel

import androidx.lifecycle.ViewModel
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.kit.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.kit.listener.ITyDeviceActiveListener
import com.tuya.smart.activator.search.result.R
import com.tuya.smart.activator_skt_api.constant.ConfigModeEnum
import com.tuya.smart.android.hardware.bean.HgwBean
import com.tuya.smart.api.MicroContext
import com.tuya.smart.sdk.bean.DeviceBean

class SearchLoadingViewModel : ViewModel() {
    var ssid: String? = null
    var password: String? = null
    var token: String? = null
    var uuid: String? = null
    var gwid: String? = null
    var scanDeviceBean: TyActivatorScanDeviceBean? = null
    var hgwBean: HgwBean? = null
    var activeModel: TyDeviceActiveModeEnum? = null
    var pskEnable = false
    var sl = -1

    fun getActiveModel(linkmode: Int): TyDeviceActiveModeEnum? = when (linkmode) {
        ConfigModeEnum.EZ.type -> TyDeviceActiveModeEnum.EZ
        ConfigModeEnum.AP.type -> TyDeviceActiveModeEnum.AP
        ConfigModeEnum.BT.type -> TyDeviceActiveModeEnum.BLE
        ConfigModeEnum.WN.type -> TyDeviceActiveModeEnum.MESH_GW
        ConfigModeEnum.ZIGSUB.type -> TyDeviceActiveModeEnum.ZIGBEE_SUB
        ConfigModeEnum.SUB433.type -> TyDeviceActiveModeEnum.MESH_SUB
        else -> null
    }

    /** The pairing run's settings; the page's activity view model gives the listener when it starts it. */
    fun getTyDeviceActiveBuilder(): TyDeviceActiveBuilder {
        val builder = TyDeviceActiveBuilder(MicroContext.getApplication(), object : ITyDeviceActiveListener {
            override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {}
            override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {}
            override fun onActiveSuccess(deviceBean: DeviceBean) {}
            override fun onBind(devId: String?) {}
            override fun onFind(devId: String?) {}
        })
        builder.ssid = ssid
        builder.password = password
        builder.token = token
        builder.uuid = uuid
        builder.sl = if (pskEnable) sl else -1
        return builder
    }

    fun getTyActivatorScanBuilder(): TyActivatorScanBuilder {
        val builder = TyActivatorScanBuilder()
        builder.context = MicroContext.getApplication()
        builder.setSSid(ssid)
        builder.pwd = password
        builder.token = token
        builder.gwId = gwid ?: hgwBean?.gwId
        builder.millisTimeOut = 120_000L
        return builder
    }

    /** The pairing modes the device scanned before (all, when none was). */
    fun supportTypeList(): List<TyDeviceActiveModeEnum> =
        scanDeviceBean?.supprotActivatorTypeList ?: TyDeviceActiveModeEnum.values().toList()

    fun getStepGroupData(): List<String> {
        val app = MicroContext.getApplication()
        return listOf(
            app.getString(R.string.activator_search_step_find),
            app.getString(R.string.activator_search_step_register),
            app.getString(R.string.activator_search_step_init)
        )
    }
}
