/*
 * Wraps two session-bound network requests for the energy management entrance and turns their raw
 * responses into listener callbacks. The first asks whether a home's energy center is open and
 * returns its flag and product id. The second fetches product info for one product id and reports
 * only the first product returned. Transport failures are forwarded with the response's error code
 * and message, which may be null.
 */
package com.tuya.smart.homepage.energymagager.business

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementPanelInfoResultListener
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener
import com.tuya.smart.sdk.bean.ProductBean

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class EnergyManagementBusiness: Business() {

    /**
     * 检测家庭是否存在能效中心
     *
     * @param homeId 家庭Id
     * @param listener 结果回调
     */
    fun checkEnergyManagementEntrance(homeId: Long, listener: EnergyManagementResultListener) {
        val apiParams = ApiParams(API_READ_ENERRGY_MANAGEMENT_ENTRANCE, "1.0")
        // The home id is sent as the ownerId field of the post body.
        apiParams.putPostData("ownerId", homeId)
        apiParams.setSessionRequire(true)

        asyncRequest(apiParams, object : ResultListener<JSONObject> {
            override fun onSuccess(businessResponse: BusinessResponse?, result: JSONObject?, errorMsg: String?) {
                val flag = result?.getBoolean("flag")
                val pid = result?.getString("pid")

                // A response missing either flag or pid is reported as success with false and an
                // empty pid rather than as an error.
                if (flag != null && pid != null) {
                    listener.onSuccess(flag, pid)
                } else {
                    listener.onSuccess(false, "")
                }
            }

            override fun onFailure(businessResponse: BusinessResponse?, p1: JSONObject?, p2: String?) {
                // errorCode and errorMsg come from the response and are null when the response
                // itself is null.
                listener.onError(businessResponse?.errorCode, businessResponse?.errorMsg)
            }
        })
    }

    /**
     * 获取能效中心入口信息
     *
     * @param homeId 家庭Id
     * @param productIds 能效中心Productid
     * @param zigbeeGroup 是否zigbee子设备
     * @param listener 结果回调
     */
    fun getEnergyManagementEntranceInfo(
        homeId: Long,
        productIds: String,
        zigbeeGroup: Boolean,
        listener: EnergyManagementPanelInfoResultListener
    ) {
        val apiParams = ApiParams(API_READ_ENTRANCEINFO_ENERRGY_MANAGEMENT, "5.2").apply {
            // The single id is wrapped in a JSON array string with the text inserted as is, so id
            // abc is sent as the text ["abc"].
            putPostData("productIds", "[\"$productIds\"]")
            putPostData("zigbeeGroup", zigbeeGroup)
            setSessionRequire(true)
        }

        asyncArrayList(apiParams, ProductBean::class.java, object : Business.ResultListener<ArrayList<ProductBean>> {
            override fun onSuccess(
                response: BusinessResponse?,
                result: ArrayList<ProductBean>?,
                errorMsg: String?
            ) {
                // Only the first product is passed on, and a null or empty list becomes an error
                // with code -1.
                if (result != null && result.isNotEmpty()) {
                    listener.onSuccess(result[0])
                } else {
                    listener.onError("-1", "result size 0" )
                }
            }

            override fun onFailure(businessResponse: BusinessResponse?, p1: ArrayList<ProductBean>?, p2: String?) {
                listener.onError(businessResponse?.errorCode, businessResponse?.errorMsg)
            }
        })
    }

    companion object {

        private const val TAG = "EnergyManagementBusiness"

        private const val API_READ_ENERRGY_MANAGEMENT_ENTRANCE = "tuya.m.smartenergy.common.isOpen"
        private const val API_READ_ENTRANCEINFO_ENERRGY_MANAGEMENT = "tuya.m.device.ref.info.list"

    }

}
