/*
 * Throwable carrying a Tuya error code and message, both nullable.
 */
package com.tordeto.create.domain.devices.tuya

data class TuyaDeviceError(val errorCode: String?, val errorMessage: String?)
    : Throwable(errorMessage)
