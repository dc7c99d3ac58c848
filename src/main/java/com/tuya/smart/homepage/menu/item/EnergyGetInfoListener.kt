/*
 * Turns a product list response into one ProductBean callback. Only the first element is passed
 * on. A null or empty list is reported as error "-1". A network failure forwards the response's
 * error code and message, and both may be null.
 */
package com.tuya.smart.homepage.menu.item

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.sdk.bean.ProductBean

import java.util.ArrayList

class EnergyGetInfoListener(private val listener: EnergyResultListener) : Business.ResultListener<ArrayList<ProductBean>> {
    override fun onSuccess(response: BusinessResponse?, result: ArrayList<ProductBean>?, arg: String?) {
        if (result != null && result.isNotEmpty()) {
            listener.onSuccess(result[0])
        } else {
            listener.onError("-1", "result size 0")
        }
    }

    override fun onFailure(response: BusinessResponse?, result: ArrayList<ProductBean>?, arg: String?) {
        listener.onError(response?.errorCode, response?.errorMsg)
    }
}
