/*
 * Pairs the current module index with the total module count.
 */
package com.tordeto.create.domain.devices.tuya

data class UpgradeInfo(
    val currentModule: Int,
    val totalModules: Int,
)
