/*
 * Reads the "show" boolean from a health entrance response and forwards it with an empty pid. A
 * null result or missing key counts as false. A failure forwards the response's error code and
 * message.
 */
package com.tuya.smart.homepage.menu.item

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class HealthCheckEntranceListener(private val listener: HealthResultListener) : Business.ResultListener<JSONObject> {
    override fun onSuccess(response: BusinessResponse?, result: JSONObject?, arg: String?) {
        val entrance = result?.getBoolean("show") ?: false
        listener.onSuccess(entrance, "")
    }

    override fun onFailure(response: BusinessResponse?, result: JSONObject?, arg: String?) {
        listener.onError(response?.errorCode, response?.errorMsg)
    }
}
