// Stands in for the camera bundle's handler helper: a playback download's progress to the task's observers.
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.camera.camerasdk.typlayer.callback.ProgressCallBack
import com.tuya.smart.camera.skt.api.msg.EventMsg

class DownloadProgressCallBack(private val msg: EventMsg) : ProgressCallBack {
    override fun onProgress(sessionId: Int, requestId: Int, pos: Int) {
        msg.observerProxy.downloadPlaybackProgress(msg.devId, pos)
    }
}
