// Stands in for the vendor home bundle's energy-management API: whether the home offers the entry (and its
// product id), the entry's product, and the model that asks the cloud.
package com.tuya.smart.homepage.energy.management.api.business

import com.tuya.smart.sdk.bean.ProductBean

interface EnergyManagementResultListener {
    fun onSuccess(isShowHomePageEntry: Boolean, mPid: String)

    fun onError(errorCode: String?, errorMsg: String?)
}

interface EnergyManagementPanelInfoResultListener {
    fun onSuccess(bean: ProductBean)

    fun onError(errorCode: String?, errorMsg: String?)
}

interface IEnergyManagementModel {
    fun checkEnergyManagementEntrance(homeId: Long, listener: EnergyManagementResultListener)

    fun getEnergyManagementEntranceInfo(
        homeId: Long,
        productIds: String,
        zigbeeGroup: Boolean,
        listener: EnergyManagementPanelInfoResultListener
    )
}
