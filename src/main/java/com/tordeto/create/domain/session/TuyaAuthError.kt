package com.tordeto.create.domain.session

/**
 * Tuya Authorization exception.
 */
data class TuyaAuthError(val code: String?, override val message: String?) : Exception()
