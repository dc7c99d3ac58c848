/*
 * Throwable for sharing failures, with flags that test for specific Tuya error codes.
 */
package com.tordeto.create.domain.devices.tuya

data class TuyaDeviceShareError(val errorCode: String?, val errorMessage: String?)
    : Throwable(errorMessage) {
    /**
     * Each flag matches errorCode exactly, and a null code makes every flag false.
     */
    val isUserNotRegistered get() = errorCode == "AFTER_USER_REG_INVITE"
    val isPermissionDenied get() = errorCode == "PERMISSION_DENIED"
    val isAlreadySharedWithUser get() = errorCode == "REPETITION_SHARE"
    val isNotSameCountry get() = errorCode == "USER_DIFFIENT_COUNTRY"
}
