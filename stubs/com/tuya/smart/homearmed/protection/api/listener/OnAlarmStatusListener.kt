// Stands in for the vendor home-security bundle's API: whether the home's alarm is going off.
package com.tuya.smart.homearmed.protection.api.listener

interface OnAlarmStatusListener {
    fun onSuccess(alarm: Boolean?)

    fun onError(errorCode: String?, errorMsg: String?)
}
