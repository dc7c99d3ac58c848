// Stands in for the vendor pairing bundle's UI kit: what the scan fetches about the current home (its
// pairing token from the SDK stand-in's store). The store keeps no gateways, lights, gateway routers or
// password-free devices, and the vendor cloud's help pages and gateway categories are not here.
package com.tuya.smart.activator.ui.kit.data.dataFetch

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.network.request.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean
import com.tuya.smart.activator_skt_api.callback.IResultResponse
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.standin.Pairing

object DataFetchManager {
    /** The gateways of the current home: the store keeps none. */
    fun getCurrentGatewayList(): List<DeviceGatewayBean> = emptyList()

    /** Answers (code, message, url); "0" with the url of the scan's help page, which is not served here. */
    fun getWebHelpUrl(callback: (String, String, String) -> Unit) {
        callback("-1", "No help page", "")
    }

    /** A pairing token for the current home. */
    fun getToken(response: IResultResponse<String?>) {
        val family = MicroContext.findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)
        Pairing.Activators().getActivatorToken(family?.currentHomeId ?: -1, object : ITuyaActivatorGetToken {
            override fun onSuccess(token: String?) = response.onSuccess(token)
            override fun onFailure(errorCode: String?, errorMsg: String?) = response.onError(errorCode, errorMsg)
        })
    }

    /** 0 none of the devices is a Zigbee sub-device, 1 some are, 2 all are. */
    fun getZigebeeState(list: List<TyActivatorScanDeviceBean>): Int {
        val zigbee = list.count { it.supprotActivatorTypeList.contains(TyDeviceActiveModeEnum.ZIGBEE_SUB) }
        return when (zigbee) {
            0 -> 0
            list.size -> 2
            else -> 1
        }
    }

    fun getNoZigbeeBeans(list: List<TyActivatorScanDeviceBean>): List<TyActivatorScanDeviceBean> =
        list.filter { !it.supprotActivatorTypeList.contains(TyDeviceActiveModeEnum.ZIGBEE_SUB) }

    /** The wired and Wi-Fi gateway categories to add: the cloud's category list is not here. */
    fun fetchGatewayConfigData(response: IResultResponse<Pair<CategoryLevelThirdBean?, CategoryLevelThirdBean?>>) {
        response.onError("-1", "No gateway categories")
    }

    fun hasLigthDevices(): Boolean = false
    fun getLigthDevices(): List<String> = emptyList()
    fun hasGatewayRouterDevice(): Boolean = false
    fun getGatewayRouterDeviceIds(): List<String> = emptyList()
    fun hasFreePsDevice(): Boolean = false
    fun getFreePsDeviceIds(): List<String> = emptyList()
}
