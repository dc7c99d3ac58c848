/*
 * Tuya result callback that ignores success and only prints errors to standard output.
 */
package com.tordeto.create.utils

import com.tuya.smart.sdk.api.IResultCallback

object DummyTuyaResultCallback : IResultCallback {
    override fun onError(code: String?, error: String?) {
        println("Error($code): $error")
    }

    override fun onSuccess() { /* Do nothing */ }
}
