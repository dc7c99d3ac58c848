/*
 * Firmware upgrade state: Upgrading carries an integer progress; Success and Error are singletons.
 */
package com.tordeto.create.domain.devices.tuya

sealed class UpgradeFWState {
    data class Upgrading(
        val progress: Int
    ): UpgradeFWState()

    object Success: UpgradeFWState()
    object Error: UpgradeFWState()
}
