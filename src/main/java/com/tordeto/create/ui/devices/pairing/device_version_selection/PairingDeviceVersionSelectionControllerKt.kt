/*
 * Maps a device model to the hardware versions a user can choose from during pairing, each with
 * its target model and tutorial image.
 */
@file:JvmName("PairingDeviceVersionSelectionControllerKt")

package com.tordeto.create.ui.devices.pairing.device_version_selection

import com.tordeto.create.dev.R
import com.tordeto.create.domain.devices.DeviceModel

/**
 * Both WarmCrystal variants give the same ordered pair, new then standard, because callers use
 * list positions as indexes.
 */
fun DeviceModel.getModelVersions(): List<DeviceModelVersionStep> = when (this) {

    is DeviceModel.WarmCrystal,
    DeviceModel.WarmCrystalV2 -> listOf(
        DeviceModelVersionStep(
            DeviceModelVersion.NEW,
            DeviceModel.WarmCrystalV2,
            R.drawable.tutorial_warmcrystal_model_selection
        ),
        DeviceModelVersionStep(
            DeviceModelVersion.STANDARD,
            DeviceModel.WarmCrystal,
            R.drawable.tutorial_everwarm_model_selection
        )
    )

    else -> emptyList()
}
