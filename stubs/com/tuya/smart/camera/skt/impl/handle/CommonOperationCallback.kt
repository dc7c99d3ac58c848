// Stands in for the camera bundle's handler helper: a camera operation's result as the handler's result.
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

class CommonOperationCallback(private val callback: HandleEventResultCallback) : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        callback.onNext(0, data)
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        callback.onNext(errCode, null)
    }
}
