/*
 * Turns a JSON entrance response into an EnergyResultListener entrance callback. It reads "flag"
 * and "pid" and forwards them. If the result is null, or either value is missing, it reports false
 * with an empty pid. A failure forwards the response's error code and message, and both may be
 * null.
 */
package com.tuya.smart.homepage.menu.item

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class EnergyCheckEntranceListener(private val listener: EnergyResultListener) : Business.ResultListener<JSONObject> {
    override fun onSuccess(response: BusinessResponse?, result: JSONObject?, arg: String?) {
        val entrance = result?.getBoolean("flag")
        val pid = result?.getString("pid")
        if (entrance == null || pid == null) {
            listener.onSuccess(false, "")
        } else {
            listener.onSuccess(entrance, pid)
        }
    }

    override fun onFailure(response: BusinessResponse?, result: JSONObject?, arg: String?) {
        listener.onError(response?.errorCode, response?.errorMsg)
    }
}
