// Stands in for the vendor pairing bundle's API: the answer of a request.
package com.tuya.smart.activator_skt_api.callback

interface IResultResponse<T> {
    fun onSuccess(result: T)
    fun onError(errorCode: String?, errorMessage: String?)
}
