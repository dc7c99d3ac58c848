/*
 * Downloads recorded playback between startTime and stopTime into folderPath/fileName, but only
 * when all four params have the expected types. The camera gets three callbacks. The start
 * callback passes success on to an optional "operationCallBack" param and tells the observer proxy
 * the download began. DownloadProgressCallBack(msg) gets progress. The finish callback sends 0 and
 * its data to the caller.
 */
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

internal class StartDownloadPlayBackEvent: BasePostMan() {
    override fun onHandle(msg: EventMsg, callback: HandleEventResultCallback) {
        val startTime = msg.params["startTime"]
        val stopTime = msg.params["stopTime"]
        val folderPath = msg.params["folderPath"]
        val fileName = msg.params["fileName"]
        if (startTime is Int && stopTime is Int && folderPath is String && fileName is String){
            msg.cameraHolder.camera.startPlayBackDownload(startTime, stopTime, folderPath, fileName, object :
                OperationDelegateCallBack {
                // A successful start does not answer the caller; the caller's result comes only
                // from the finish callback.
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    (msg.params["operationCallBack"] as? OperationDelegateCallBack)?.onSuccess(sessionId, requestId, data)
                    msg.observerProxy.downloadPlaybackBegin(msg.devId)
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    callback.onNext(errCode, null)
                }

            }, DownloadProgressCallBack(msg), object : OperationDelegateCallBack {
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
     * Long.MAX_VALUE replaces the base timeout, since the caller's result waits on the finish
     * callback.
     */
    override fun timeout(): Long {
        return Long.MAX_VALUE
    }
}
