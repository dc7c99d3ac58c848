/*
 * Wraps three session-bound backend calls on the Business base class and turns each asynchronous
 * result into a callback on the caller's listener. The entrance check reports a boolean. The pid
 * fetch reports a boolean plus the pid string. The product request reports the first ProductBean
 * it gets back. Every failure passes on the error code and message from the BusinessResponse. The
 * methods share no state beyond the API name constants, so they can be called in any order.
 */
package com.tuya.smart.homepage.health.business

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.homepage.health.center.api.business.HealthCenterPanelInfoResultListener
import com.tuya.smart.homepage.health.center.api.business.HealthCenterResultListener
import com.tuya.smart.sdk.bean.ProductBean

/**
 * 此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码
 */
@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class HealthCenterBusiness : Business() {

    /**
     * 健康中心入口地址PID入口状态查询接口
     */
    fun checkHealthCenterEntrance(listener: HealthCenterResultListener) {
        // The API version is "1.0" here and for the pid call; the product lookup uses "5.2".
        val apiParams = ApiParams(API_READ_HEALTH_CENTER_ENTRANCE_FLAG, "1.0")
        // Marks the request as needing a logged-in session.
        apiParams.isSessionRequire = true
        asyncRequest(apiParams, object : ResultListener<JSONObject?> {
            override fun onSuccess(businessResponse: BusinessResponse?, jsonObject: JSONObject?, s: String?) {

                // If the body or its "show" field is missing, onSuccess is called with false,
                // so the caller always gets a callback.
                val show = jsonObject?.getBoolean("show")
                if (listener != null) {
                    listener.onSuccess( show ?: false, "")
                }
            }

            override fun onFailure(businessResponse: BusinessResponse?, o: JSONObject?, s: String?) {
                listener?.onError( businessResponse?.errorCode, businessResponse?.errorMsg)
            }
        })
    }

    /**
     * 健康中心入口地址PID获取接口
     */
    fun getHealthCenterEntrancePid(listener: HealthCenterResultListener) {
        val apiParams = ApiParams(API_GET_HEALTH_CENTER_ENTRANCE_PID, "1.0")
        apiParams.isSessionRequire = true
        asyncRequest(apiParams, object : ResultListener<JSONObject?> {
            override fun onSuccess(businessResponse: BusinessResponse?, jsonObject: JSONObject?, s: String?) {
                // A response without a "pid" string still counts as success: the listener gets
                // (false, "") instead of onError, so callers must check the boolean before using
                // the pid.
                val pid = jsonObject?.getString("pid")
                if (pid != null) {
                    listener?.onSuccess( true, pid)
                } else {
                    listener?.onSuccess( false, "")
                }
            }

            override fun onFailure(businessResponse: BusinessResponse?, `object`: JSONObject?, s: String?) {
                listener?.onError( businessResponse?.errorCode, businessResponse?.errorMsg)
            }
        })
    }

    /**
     * 通过产品id获取产品详情
     */
    fun getHealthCenterEntranceInfo(productIds: String, listener: HealthCenterPanelInfoResultListener) {
        val apiParams = ApiParams(API_READ_ENTRANCEINFO_HEALTH_CENTER, "5.2")
        // The whole argument becomes one element of a JSON array written as a string, so "p1" is
        // sent as ["p1"].
        apiParams.putPostData("productIds", "[\"$productIds\"]")
        apiParams.putPostData("zigbeeGroup", true)
        apiParams.isSessionRequire = true
        // asyncArrayList parses the response body into a list of ProductBean, so onSuccess
        // receives typed beans instead of raw JSON.
        asyncArrayList(apiParams, ProductBean::class.java, object : ResultListener<ArrayList<ProductBean>?> {
            override fun onSuccess(businessResponse: BusinessResponse?, results: ArrayList<ProductBean>?, s: String?) {
                // Only the first bean is used. A null or empty list is reported through onError
                // with code "-1" rather than as a success.
                if (results != null && results.size > 0) {
                    listener?.onSuccess( results[0])
                } else {
                    listener?.onError( "-1", "result size 0")
                }
            }

            override fun onFailure(businessResponse: BusinessResponse?, results: ArrayList<ProductBean>?, s: String?) {
                listener?.onError( businessResponse?.errorCode, businessResponse?.errorMsg)
            }
        })
    }

    companion object {
        private const val TAG = "HealthCenterBusiness"

        /**
         * 健康中心入口展示API
         */
        private const val API_READ_HEALTH_CENTER_ENTRANCE_FLAG = "tuya.m.health.center.show.get"

        /**
         * 健康中心入口地址PID获取接口
         */
        private const val API_GET_HEALTH_CENTER_ENTRANCE_PID = "tuya.m.health.center.pid.get"
        /**
         * Backend name of the product detail list API used by getHealthCenterEntranceInfo.
         */
        private const val API_READ_ENTRANCEINFO_HEALTH_CENTER = "tuya.m.device.ref.info.list"
    }
}
