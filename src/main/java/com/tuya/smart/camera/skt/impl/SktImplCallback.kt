/*
 * Reports the lifecycle of one dispatched camera task: each hook logs under SktImplTag, then
 * forwards to the caller's callback, to every observer registered with CameraInfoManager, or to
 * both. Begin and end reach both; playback and download hooks reach only the shared observers. One
 * instance is built per dispatchEvent call, so its failure flag covers just that task.
 */
package com.tuya.smart.camera.skt.impl

import com.tuya.smart.camera.skt.api.ITaskObserver
import com.tuya.smart.camera.skt.api.TYCameraEvent
import com.tuya.smart.camera.skt.api.TYCameraTaskCallback
import com.tuya.smart.camera.utils.L

class SktImplCallback(
    var callback: TYCameraTaskCallback?,
    val devId: String,
    val event: TYCameraEvent,
    val params: Map<String, Any>
) : ITaskObserver {

    /**
     * Once set, it stays set for the life of this instance; nothing clears it.
     */
    private var isTimeOut = false

    override fun onTaskBegin(devId: String?, event: TYCameraEvent?, params: Map<String, Any>?) {
        L.i(
            SktImplTag,
            "task begin: event=${event}, params=${params}, devId=$devId, Thread=${Thread.currentThread().name}"
        )
        callback?.onBegin()
        CameraInfoManager.notifyObserver { it.onTaskBegin(devId, event, params) }
    }

    override fun onTaskEnd(devId: String?, event: TYCameraEvent?, params: Map<String, Any>?, code: Int, data: Any?) {
        L.i(
            SktImplTag,
            "task end: event=${event}, params=${params}, devId=$devId, code=$code, data=${data}, Thread=${Thread.currentThread().name}"
        )
        // Success is always reported, even after the flag is set. For example, if codes -1, -4001,
        // -2 and 0 arrive in that order, -1 and -4001 are reported, -2 is dropped and 0 is
        // reported.
        if (code == 0) {
            callback?.onFinish(code, data)
            CameraInfoManager.notifyObserver { it.onTaskEnd(devId, event, params, code, data) }
        } else if (!isTimeOut) {
            callback?.onFinish(code, data)
            CameraInfoManager.notifyObserver { it.onTaskEnd(devId, event, params, code, data) }
            // After a -4001 failure, further failures are no longer reported
            if (code == -4001) {
                isTimeOut = true
            }
        }
    }

    override fun playbackBegin(devId: String?) {
        L.i(SktImplTag, "playbackBegin: devId=$devId")
        CameraInfoManager.notifyObserver { it.playbackBegin(devId) }
    }

    override fun downloadPlaybackBegin(devId: String?) {
        L.i(SktImplTag, "downloadPlaybackBegin: devId=$devId")
        CameraInfoManager.notifyObserver { it.downloadPlaybackBegin(devId) }
    }

    override fun downloadPlaybackProgress(devId: String?, progress: Int) {
        L.i(SktImplTag, "downloadPlaybackProgress: devId=$devId, progress=$progress")
        CameraInfoManager.notifyObserver { it.downloadPlaybackProgress(devId, progress) }
    }

    override fun deletePlaybackBegin(devId: String?) {
        L.i(SktImplTag, "deletePlaybackBegin: devId=$devId")
        CameraInfoManager.notifyObserver { it.deletePlaybackBegin(devId) }
    }

    /**
     * Only logs; neither the callback nor the shared observers are told.
     */
    override fun onCameraStatusUpdate(devId: String?) {
        L.i(SktImplTag, "onCameraStatusUpdate: devId=$devId")
    }
}
