/*
 * Wraps the Tuya SDK's callback-based device pairing calls in suspend functions: getting an
 * activator token for a home, Wi-Fi pairing in EZ or AP mode, and BLE pairing. Each SDK listener's
 * success or failure callback becomes resume or resumeWithException on the waiting coroutine.
 * pairWifi takes a pairing token of the kind getToken returns and passes it to the activator
 * builder. In the two cancellable calls, cancelling the coroutine stops the running SDK activator
 * or BLE config.
 */
package com.tordeto.create.domain.devices.tuya

import android.content.Context
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.enums.ActivatorModelEnum
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.KoinComponent

class TuyaPairingServiceImpl : TuyaPairingService, KoinComponent {

    /**
     * suspendCoroutine is not cancellable, so the caller waits until the SDK calls one of the two
     * callbacks below.
     */
    override suspend fun getToken(homeId: Long): String = suspendCoroutine {
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, object : ITuyaActivatorGetToken {
            override fun onSuccess(token: String?) {
                // A successful callback with a null token is still a failure and surfaces as
                // TuyaPairingError.unknown().
                token?.let { tokenString ->
                    it.resume(tokenString)
                } ?: it.resumeWithException(TuyaPairingError.unknown())
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                it.resumeWithException(TuyaPairingError(errorCode, errorMsg))
            }
        })
    }

    override suspend fun pairWifi(
        context: Context,
        pairingToken: String,
        wiFiCredentials: WiFiCredentials,
        pairingMode: PairingMode
    ): DeviceBean = suspendCancellableCoroutine {

        // Shared by the cancellation handler and the listener callbacks; each clears it after
        // destroying the activator, so a later cancel does nothing to an activator already torn
        // down.
        var deviceActivator: ITuyaActivator? = null

        // Registered before the activator exists; because it reads the variable when it runs, it
        // acts on whatever activator is current at cancellation.
        it.invokeOnCancellation {
            deviceActivator?.stop()
            deviceActivator?.onDestroy()
            deviceActivator = null
        }

        // Only EZ and AP map to an activator model; any other mode resumes with an exception and
        // returns before a builder or activator is made.
        val ame = when (pairingMode) {
            PairingMode.EZ -> {
                ActivatorModelEnum.TY_EZ
            }

            PairingMode.AP -> {
                ActivatorModelEnum.TY_AP
            }

            else -> {
                it.resumeWithException(IllegalStateException("This method should only be used with EZ or AP"))
                return@suspendCancellableCoroutine
            }
        }

        // TIMEOUT (90) is handed to the SDK as the activation time limit; the listener is attached
        // here, before the activator is created and started.
        val builder = ActivatorBuilder()
            .setContext(context)
            .setSsid(wiFiCredentials.ssid)
            .setPassword(wiFiCredentials.password)
            .setActivatorModel(ame)
            .setTimeOut(TIMEOUT)
            .setToken(pairingToken)
            .setListener(object : ITuyaSmartActivatorListener {
                // runCatching swallows the IllegalStateException that a second resume would throw
                // if the continuation was already resumed.
                override fun onError(errorCode: String?, errorMsg: String?) {
                    deviceActivator?.onDestroy()
                    deviceActivator = null
                    runCatching { it.resumeWithException(TuyaPairingError(errorCode, errorMsg)) }
                }

                // A success callback with a null device is reported as TuyaPairingError.unknown().
                override fun onActiveSuccess(devResp: DeviceBean?) {
                    deviceActivator?.onDestroy()
                    deviceActivator = null
                    devResp?.let { device ->
                        runCatching { it.resume(device) }
                    } ?: runCatching { it.resumeWithException(TuyaPairingError.unknown()) }
                }

                // Intermediate pairing steps are ignored; only the final success or error resumes
                // the coroutine.
                override fun onStep(step: String?, data: Any?) {}
            })

        // The else branch is never taken here because ame can only be TY_EZ or TY_AP after the
        // check above.
        deviceActivator = when (ame) {
            ActivatorModelEnum.TY_EZ -> {
                TuyaHomeSdk.getActivatorInstance().newActivator(builder)
            }

            ActivatorModelEnum.TY_AP -> {
                TuyaHomeSdk.getActivatorInstance().newActivator(builder)
            }

            else -> {
                null
            }
        }

        // Started last, so the listener and cancellation handler are in place before any callback
        // can fire.
        deviceActivator?.start()
    }

    /**
     * Passes null as the third argument to startBleConfig; on failure the SDK's code and message
     * are dropped and an IllegalStateException with no message is thrown.
     */
    override suspend fun pairBle(homeId: Long, deviceUuid: String): DeviceBean = suspendCancellableCoroutine {

        TuyaHomeSdk.getBleManager().startBleConfig(
            homeId,
            deviceUuid,
            null,
            object : ITuyaBleConfigListener {
                override fun onSuccess(bean: DeviceBean) {
                    it.resume(bean)
                }

                override fun onFail(code: String?, msg: String?, handle: Any?) {
                    it.resumeWithException(IllegalStateException())
                }
            }
        )

        // Registered after the config has started; cancelling stops BLE config for this
        // deviceUuid.
        it.invokeOnCancellation {
            TuyaHomeSdk.getBleManager().stopBleConfig(deviceUuid)
        }
    }

    companion object {
        const val TIMEOUT = 90L
    }
}
