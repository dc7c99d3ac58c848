package com.tordeto.create.ui.devices.pairing.device_check

/**
 * Represents a step to be shown to the user during device_check
 */

data class DeviceCheckStep(val title: String, val message: String)
