// Stand-in for the vendor scene bundle's use case: runs a tap-to-run scene (by id) through the SDK.
package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ExecuteManualUseCase(dispatcher: CoroutineDispatcher) : UseCase<String, Boolean>(dispatcher) {
    override suspend fun execute(parameters: String): Boolean = suspendCoroutine { cont ->
        TuyaHomeSdk.newSceneInstance(parameters).executeScene(object : IResultCallback {
            override fun onError(code: String?, error: String?) = cont.resumeWithException(Exception(error ?: code))
            override fun onSuccess() = cont.resume(true)
        })
    }
}
