/*
 * Callbacks with empty default bodies, so each implementer overrides only the product, entrance or
 * error result it needs.
 */
package com.tuya.smart.homepage.menu.item

import com.tuya.smart.sdk.bean.ProductBean

interface EnergyResultListener{
    fun onSuccess(productBean: ProductBean) {

    }

    fun onSuccess(entrance: Boolean, pid: String) {

    }

    fun onError(errorCode: String?, errorMessage: String?) {
    }
}
