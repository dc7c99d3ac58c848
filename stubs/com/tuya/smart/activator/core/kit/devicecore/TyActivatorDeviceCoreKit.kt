// Stands in for the vendor pairing bundle's core kit: its door to the SDK's pairing runs (the SDK
// stand-in's Pairing.Activators over the in-memory store) and the cloud's common config.
package com.tuya.smart.activator.core.kit.devicecore

import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.bean.CommonConfigBean
import com.tuya.smart.home.sdk.builder.APSLActivatorBuilder
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.standin.Pairing

object TyActivatorDeviceCoreKit {
    private val activators = Pairing.Activators()

    @JvmStatic
    fun getActivatorInstance(): TyActivatorDeviceCoreKit = this

    fun newActivator(builder: ActivatorBuilder): ITuyaActivator = activators.newActivator(builder)

    /** The AP run going on with a device that told its security level: the same AP pairing. */
    fun newApContinueConfig(builder: APSLActivatorBuilder): ITuyaActivator = activators.newActivator(builder)

    /** The cloud's common config (help links): the vendor cloud is not here, so it holds none. */
    fun getCommonServices(callback: ICommonConfigCallback) {
        callback.onSuccess(CommonConfigBean())
    }
}
