/*
 * Pairs a version choice and device model with the drawable that configure shows for it.
 */
package com.tordeto.create.ui.devices.pairing.device_version_selection

import androidx.annotation.DrawableRes

import com.tordeto.create.domain.devices.DeviceModel

data class DeviceModelVersionStep(
    val modelVersion: DeviceModelVersion,
    val deviceModel: DeviceModel,
    @DrawableRes val imageRes: Int
)
