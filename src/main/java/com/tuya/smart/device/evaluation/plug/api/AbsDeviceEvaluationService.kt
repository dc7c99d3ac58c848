/*
 * Joins MicroService with the evaluation interface for plugins to subclass.
 */
package com.tuya.smart.device.evaluation.plug.api

import com.tuya.smart.api.service.MicroService

/**
 * 设备评价插件 Service 模板类，用于实现设备评价插件对外提供评价能力
 *
 */
abstract class AbsDeviceEvaluationService : MicroService(), IDeviceEvaluationService {
    companion object {
        /**
         * Equals this class's fully qualified name.
         */
        const val NAME = "com.tuya.smart.device.evaluation.plug.api.AbsDeviceEvaluationService"
    }
}
