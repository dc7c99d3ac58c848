/*
 * Implements IEnergyManagementModel by passing each call, with its arguments unchanged, to one
 * EnergyManagementBusiness instance. That business object does the actual work and reports through
 * the listener the caller supplies. The instance is created on first use and released by
 * destroy().
 */
package com.tuya.smart.homepage.energymagager.model

import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementPanelInfoResultListener
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener
import com.tuya.smart.homepage.energy.management.api.business.IEnergyManagementModel
import com.tuya.smart.homepage.energymagager.business.EnergyManagementBusiness

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class EnergyManagementModel : IEnergyManagementModel {

    /**
     * Created lazily, so calling destroy() before any other method builds an instance only to
     * destroy it.
     */
    private val mEnergyManagementBusiness: EnergyManagementBusiness by lazy {
        EnergyManagementBusiness()
    }

    override fun checkEnergyManagementEntrance(
        homeId: Long,
        listener: EnergyManagementResultListener
    ) {
        mEnergyManagementBusiness.checkEnergyManagementEntrance(homeId, listener)
    }

    override fun getEnergyManagementEntranceInfo(
        homeId: Long,
        productIds: String,
        zigbeeGroup: Boolean,
        listener: EnergyManagementPanelInfoResultListener
    ) {
        mEnergyManagementBusiness.getEnergyManagementEntranceInfo(homeId, productIds, zigbeeGroup, listener)
    }

    /**
     * Ends the business object's work; call it once the model is no longer used.
     */
    fun destroy() {
        mEnergyManagementBusiness.onDestroy();
    }
}
