// Stands in for the vendor home bundle's health-centre API: whether the home page offers the health centre, and its product id.
package com.tuya.smart.homepage.health.center.api.business

interface HealthCenterResultListener {
    fun onSuccess(isHealthCenterEntrance: Boolean, pId: String)

    fun onError(errorCode: String?, errorMessage: String?)
}
