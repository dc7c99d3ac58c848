/*
 * onSuccess carries the typed result; onFailure carries nullable error details.
 */
package com.tuya.smart.device.evaluation.plug.api

/**
 * 设备评价 service 接口调用监听
 *
 */
interface IDeviceEvaluationCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(errorCode: String?, errorMsg: String?)
}
