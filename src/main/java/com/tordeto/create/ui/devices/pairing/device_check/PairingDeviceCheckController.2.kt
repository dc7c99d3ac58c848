package com.tordeto.create.ui.devices.pairing.device_check

import com.ikohs.home.R
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.utils.ResourcesWrapper

/**
 * Only NetbotS15 and BalanceBodyPro have steps. Every other model gets an empty list, so callers
 * must handle zero steps. Strings are resolved through ResourcesWrapper on each call.
 */
fun DeviceModel.getCheckSteps(): List<DeviceCheckStep> {
    return when (this) {
        is DeviceModel.NetbotS15 -> listOf(
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_battery_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_battery_message)
            ),
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_dock_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_dock_message)
            )
        )
        is DeviceModel.BalanceBodyPro -> listOf(
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_location_permission_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_location_permission_message)
            ),
            DeviceCheckStep(
                ResourcesWrapper.getString(R.string.create_pairing_device_check_bluetooth_title),
                ResourcesWrapper.getString(R.string.create_pairing_device_check_bluetooth_message)
            )
        )
        else -> emptyList()
    }
}
