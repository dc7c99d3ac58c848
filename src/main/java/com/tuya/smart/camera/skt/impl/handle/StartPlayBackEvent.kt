/*
 * Starts playback of recorded video between startTime and stopTime, beginning at playTime, but
 * only when all three params are Ints. The start callback passes success on to an optional
 * "operationCallBack" param and reports playbackBegin for devId to the observer proxy. The finish
 * callback sends 0 and its data to the caller. A failure in either callback reports its error code
 * with null data.
 */
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

internal class StartPlayBackEvent: BasePostMan() {
    override fun onHandle(msg: EventMsg, callback: HandleEventResultCallback) {
        val startTime = msg.params["startTime"]
        val stopTime = msg.params["stopTime"]
        val playTime = msg.params["playTime"]
        if (startTime is Int && stopTime is Int && playTime is Int){
            msg.cameraHolder.camera.startPlayBack(startTime, stopTime, playTime, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    (msg.params["operationCallBack"] as? OperationDelegateCallBack)?.onSuccess(sessionId, requestId, data)
                    msg.observerProxy.playbackBegin(msg.devId)
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    callback.onNext(errCode, null)
                }

            }, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    callback.onNext(0, data)
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    callback.onNext(errCode, null)
                }

            })
        }else{
            callback.onNext(-1004, null)
        }
    }

    /**
     * Long.MAX_VALUE replaces the base timeout, as the caller hears success only once the finish
     * callback fires.
     */
    override fun timeout(): Long {
        return Long.MAX_VALUE
    }
}
