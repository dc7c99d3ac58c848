/*
 * Holds a single floating-point progress value for an upgrade.
 */
package com.tordeto.create.domain.devices.tuya

data class UpgradeProgress(
    val progress: Float
)
