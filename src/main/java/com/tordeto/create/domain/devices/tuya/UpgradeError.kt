/*
 * Two singleton upgrade errors, Timeout and Failure, usable as thrown exceptions.
 */
package com.tordeto.create.domain.devices.tuya

sealed class UpgradeError: Throwable() {
    object Timeout: UpgradeError()
    object Failure: UpgradeError()
}
