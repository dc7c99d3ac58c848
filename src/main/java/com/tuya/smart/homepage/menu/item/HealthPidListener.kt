/*
 * Reports a health pid response as an entrance result. A present "pid" string gives true with that
 * pid. A null result or missing pid gives false with an empty string. A failure forwards the
 * response's code and message.
 */
package com.tuya.smart.homepage.menu.item

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class HealthPidListener(private val listener: HealthResultListener) : Business.ResultListener<JSONObject> {
    override fun onSuccess(response: BusinessResponse?, result: JSONObject?, arg: String?) {
        val pid = result?.getString("pid")
        if (pid == null) {
            listener.onSuccess(false, "")
        } else {
            listener.onSuccess(true, pid)
        }
    }

    override fun onFailure(response: BusinessResponse?, result: JSONObject?, arg: String?) {
        listener.onError(response?.errorCode, response?.errorMsg)
    }
}
