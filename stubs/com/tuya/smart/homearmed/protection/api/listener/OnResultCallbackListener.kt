// Stands in for the vendor home-security bundle's API: whether the home offers the security entry.
package com.tuya.smart.homearmed.protection.api.listener

interface OnResultCallbackListener {
    fun onSuccess(entrance: Boolean)

    fun onError(errorCode: String?, errorMsg: String?)
}
