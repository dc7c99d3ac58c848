/*
 * Callback whose methods all have empty defaults, so implementers override only what they need.
 */
package com.tuya.smart.homepage.menu.item

import com.tuya.smart.sdk.bean.ProductBean

interface HealthResultListener {

    fun onSuccess(entrance: Boolean, pid: String) {
    }

     fun onSuccess(productBean: ProductBean) {
    }

    fun onError(errorCode: String?, errorMessage: String?) {
    }
}
