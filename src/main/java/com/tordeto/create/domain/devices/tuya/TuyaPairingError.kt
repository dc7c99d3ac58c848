/*
 * Carries a pairing failure's code and message, using the message as the throwable's message.
 */
package com.tordeto.create.domain.devices.tuya

data class TuyaPairingError(val errorCode: String?, val errorMessage: String?): Throwable(errorMessage) {
    companion object {
        fun unknown() = TuyaPairingError("0", "Unknown")
    }
}
