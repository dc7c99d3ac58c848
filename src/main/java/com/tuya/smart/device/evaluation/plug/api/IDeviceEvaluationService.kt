package com.tuya.smart.device.evaluation.plug.api

import android.content.Context

/**
 * 设备评价服务接口定义
 */
interface IDeviceEvaluationService {

    /**
     * 是否支持设备评价
     */
    fun isSupportEvaluation(deviceId: String, callback: IDeviceEvaluationCallback<Boolean>)

    /**
     * 跳转到设备评价页
     */
    fun goToDeviceEvaluationPage(context: Context, deviceId: String)
}
