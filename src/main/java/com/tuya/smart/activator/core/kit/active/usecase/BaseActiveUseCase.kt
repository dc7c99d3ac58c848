/*
 * Shared base for activation use cases that run as chain interceptors. execute stores the chain
 * request and calls the subclass's start with its builder; nextStep passes that request on;
 * interrupt stops the subclass and halts the chain. limitMap and successMap record the devices
 * already reported, so subclasses report each one once, and clearCache empties both maps for the
 * next run.
 */
package com.tuya.smart.activator.core.kit.active.usecase

import android.text.TextUtils
import com.tuya.smart.activator.core.kit.active.IDeviceActiveUseCase
import com.tuya.smart.activator.core.kit.active.chains.AbsInterceptor
import com.tuya.smart.activator.core.kit.active.chains.IRequest
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * 配网公共处理
 */
abstract class BaseActiveUseCase: AbsInterceptor(), IDeviceActiveUseCase {

    /**
     * Keyed by uuid, or by id when uuid is empty; filled only by checkLimitBean.
     */
    var limitMap = HashMap<String, TyDeviceActiveLimitBean>()
    /**
     * Keyed by devId; filled only by checkSuccessBean.
     */
    var successMap = HashMap<String, DeviceBean>()

    private var mRequest: IRequest? = null

    fun clearCache() {
        limitMap.clear()
        successMap.clear()
    }

    override fun execute(request: IRequest) {
        this.mRequest = request
        start(request.builder)
    }

    /**
     * Before execute runs, mRequest is null and this call does nothing.
     */
    fun nextStep() {
        mRequest?.let {
            goNext(it)
        }
    }

    // 中断链条任务
    override fun interrupt() {
        stop()
        goNextStop()
    }

    /**
     * 构建达限bean
     */
    fun checkLimitBean(limitBean: TyDeviceActiveLimitBean):Boolean {
        // Example: a bean with uuid "" and id "a1" is stored under "a1", so a later bean with id
        // "a1" returns false.
        var key = limitBean.uuid
        if (TextUtils.isEmpty(key)) {
            key = limitBean.id
        }
        if (TextUtils.isEmpty(key)) {
            return false
        }
        if (limitMap.containsKey(key)) {
            return false
        }
        limitBean.let {
            limitMap[key] = it
        }
        return true
    }

    /**
     * 构建错误bean
     */

    fun checkErrorBean(errorCode:String?,errorMsg:String?,mode: TyDeviceActiveModeEnum,uuid:String? = null,canRetry: Boolean = false):TyDeviceActiveErrorBean {
        val bean = TyDeviceActiveErrorBean().apply {
            this.errCode = errorCode
            this.errMsg = errorMsg
            this.mode = mode
            this.id = uuid
            this.canRetry = canRetry
        }
        return bean
    }
    /**
     * 记录配网成功的设备,已记录过的返回false
     */
    fun checkSuccessBean(deviceBean: DeviceBean):Boolean {
        if (this.successMap.containsKey(deviceBean.devId)) {
            return false
        }
        this.successMap[deviceBean.devId] = deviceBean
        return true
    }


}
