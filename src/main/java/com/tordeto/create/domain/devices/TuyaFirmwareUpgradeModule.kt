/*
 * Copies the firmware upgrade details of a Tuya SDK UpgradeInfoBean into a domain data class,
 * using different names for some fields.
 */
package com.tordeto.create.domain.devices

import com.tuya.smart.android.device.bean.UpgradeInfoBean

data class TuyaFirmwareUpgradeModule(
    val currentVersion: String?,
    val version: String?,
    val module: String?,
    val message: String?,
    val upgradeMessage: String?,
    val type: Int,
    val upgradeStatus: Int,
) {
    companion object {
        /**
         * typeDesc, desc and upgradingDesc become module, message and upgradeMessage; type and
         * upgradeStatus stay raw integers.
         */
        fun fromInfoBean(bean: UpgradeInfoBean): TuyaFirmwareUpgradeModule =
            TuyaFirmwareUpgradeModule(
                currentVersion = bean.currentVersion,
                version = bean.version,
                module = bean.typeDesc,
                message = bean.desc,
                upgradeMessage = bean.upgradingDesc,
                type = bean.type,
                upgradeStatus = bean.upgradeStatus,
            )
    }
}
