/*
 * Runs AP-mode device activation as one step of an interceptor chain. start checks that ssid and
 * token are set, builds an activator from the request's builder and starts it. A single
 * ITuyaSmartAPSendInfoListener passes the activator's results on to builder.listener. When
 * builder.sl is not -1, a security-level activator carrying uuid and sl is made through
 * newApContinueConfig; otherwise a plain TY_AP activator is made through newActivator. Repeated
 * limit and success reports are filtered through the maps kept by BaseActiveUseCase, and stop ends
 * the activator, empties those maps and hands the request to the next chain step.
 */
package com.tuya.smart.activator.core.kit.active.usecase

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.kit.devicecore.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.core.kit.listener.ITyPskDeviceActiveListener
import com.tuya.smart.home.sdk.builder.APSLActivatorBuilder
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartAPSendInfoListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.enums.ActivatorModelEnum

/**
 * Ap配网
 */
class ApDeviceActiveUseCase: BaseActiveUseCase() {

    // AP模式配网类
    private var mTyActivator: ITuyaActivator? = null

    /**
     * Called from BaseActiveUseCase.execute with the chain request's builder; the started
     * activator is kept in mTyActivator so that stop can end it.
     */
    override fun start(builder: TyDeviceActiveBuilder) {
        // Without an ssid or token no activator is built: the listener gets an INVALID_PARAMETER
        // error with an empty message, and start returns.
        if (TextUtils.isEmpty(builder.ssid) || TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(checkErrorBean(TyDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,"",TyDeviceActiveModeEnum.AP))
            return
        }
        val listener = object : ITuyaSmartAPSendInfoListener {
            override fun onError(errorCode: String?, errorMsg: String?) {
                // 超出允许的最大配网设备数量
                if ("1007" == errorCode) {
                    // For code 1007, errorMsg is read by fastjson as a JSON array of limit beans;
                    // a null or empty result reports nothing.
                    val limitBeans = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
                    if (!limitBeans.isNullOrEmpty()) {
                        for (bean in limitBeans) {
                            // checkLimitBean drops beans that have neither uuid nor id, and drops
                            // keys already seen, so each device reaches onActiveLimited once until
                            // clearCache.
                            if (checkLimitBean(bean)) {
                                bean.mode = TyDeviceActiveModeEnum.AP
                                builder.listener.onActiveLimited(bean)
                            }
                        }
                    }
                } else {
                    // Every other code is wrapped with its message and AP mode and passed on
                    // unchanged.
                    builder.listener.onActiveError(checkErrorBean(errorCode,errorMsg,TyDeviceActiveModeEnum.AP))
                }
            }

            override fun onActiveSuccess(deviceBean: DeviceBean) {
                // Repeated success callbacks for the same devId are ignored.
                if (checkSuccessBean(deviceBean)) {
                    builder.listener.onActiveSuccess(deviceBean)
                }
            }

            override fun onStep(step: String, data: Any) {
                // Only these two step names are forwarded: data is cast to DeviceBean for a bind
                // and to a nullable String for a find, and other steps are dropped.
                if (step == "device_bind_success") {
                    builder.listener.onBind((data as DeviceBean).devId)
                } else if (step == "device_find") {
                    builder.listener.onFind(data as String?)
                }
            }

            // The notice is skipped unless the listener implements ITyPskDeviceActiveListener.
            override fun didPassWIFIToSecurityLevelDeviceWithUUID(sl: Int, uuid: String?) {
                (builder.listener as? ITyPskDeviceActiveListener)?.onPskDeviceWifiReady(uuid,sl)
            }
        }
        // 构造配网
        val builder1 = ActivatorBuilder()
            .setSsid(builder.ssid)
            .setContext(builder.context)
            .setPassword(builder.password)
            .setActivatorModel(ActivatorModelEnum.TY_AP)
            .setTimeOut(builder.timeOut)
            .setToken(builder.token)
            .setListener(listener)
        if (builder.sl != -1) {
            val slBuilder = APSLActivatorBuilder()
            slBuilder.setSsid(builder.ssid)
                .setContext(builder.context)
                .setPassword(builder.password)
                .setActivatorModel(ActivatorModelEnum.TY_AP)
                .setTimeOut(builder.timeOut)
                .setToken(builder.token)
                .setListener(listener)
            slBuilder.setUuid(builder.uuid)
            slBuilder.setSl(builder.sl)
            mTyActivator = TyActivatorDeviceCoreKit.getActivatorInstance().newApContinueConfig(slBuilder)
            mTyActivator?.start()
        } else {
            mTyActivator = TyActivatorDeviceCoreKit.getActivatorInstance().newActivator(builder1)
            mTyActivator?.start()
        }
    }

    /**
     * nextStep does nothing if execute never stored a request.
     */
    override fun stop() {
        mTyActivator?.stop()
        clearCache()
        nextStep()
    }



}
