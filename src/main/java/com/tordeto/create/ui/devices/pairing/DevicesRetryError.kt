package com.tordeto.create.ui.devices.pairing

/**
 * A devices error that can be retried, carrying its message.
 */
data class DevicesRetryError(val errorMessage: String) : Throwable(errorMessage)
