// Stands in for the vendor home bundle's health-centre API: the health centre's product.
package com.tuya.smart.homepage.health.center.api.business

import com.tuya.smart.sdk.bean.ProductBean

interface HealthCenterPanelInfoResultListener {
    fun onSuccess(productBean: ProductBean)

    fun onError(errorCode: String?, errorMessage: String?)
}
