// Stands in for the vendor home bundle's health-centre API: the model behind the home page's health-centre entry.
package com.tuya.smart.homepage.health.center.api.business

interface IHealthCenterModel {
    fun checkHealthCenterEntrance(listener: HealthCenterResultListener)

    fun getHealthCenterEntranceInfo(productIds: String, listener: HealthCenterPanelInfoResultListener)
}
