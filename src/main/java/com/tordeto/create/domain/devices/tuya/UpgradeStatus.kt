/*
 * Maps the SDK's integer device upgrade status onto named values 0 through 8.
 */
package com.tordeto.create.domain.devices.tuya

import com.tuya.smart.sdk.bean.DeviceBean

enum class UpgradeStatus(val rawValue: Int) {
    Default(rawValue = 0),
    Ready(rawValue = 1),
    Upgrading(rawValue = 2),
    Success(rawValue = 3),
    Failure(rawValue = 4),
    WaitingExecute(rawValue = 5),
    Downloaded(rawValue = 6),
    Timeout(rawValue = 7),
    Completed(rawValue = 8);

    companion object {
        /**
         * Returns the first entry whose rawValue equals model.upgradeStatus, or null for codes
         * outside 0–8; for example, 2 gives Upgrading and 9 gives null.
         */
        fun fromUpgradeStatusModel(model: DeviceBean.DevUpgradeStatus): UpgradeStatus? {
            return values().firstOrNull { type: UpgradeStatus ->
                type.rawValue == model.upgradeStatus
            }
        }
    }
}
