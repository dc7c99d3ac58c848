/*
 * Bridges a Tuya result callback to a coroutine Continuation: success resumes the suspended caller
 * with Unit, and an error resumes it by throwing.
 */
package com.tordeto.create.utils

import com.tuya.smart.sdk.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DefaultTuyaResultCallback(continuation: Continuation<Unit>) : IResultCallback {
    private val continuation: Continuation<Unit> = continuation

    override fun onSuccess() {
        continuation.resume(Unit)
    }

    /**
     * The Tuya error code and message are passed into TuyaResultError.
     */
    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(TuyaResultError(errorCode, errorMessage));
    }
}
