/*
 * Hands a video clarity change to the message's camera when the "mode" param is an Int; otherwise
 * the camera is not called.
 */
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

internal class SetVideoClarityEvent: BasePostMan() {
    override fun onHandle(msg: EventMsg, callback: HandleEventResultCallback) {
        val mode = msg.params["mode"]
        if (mode is Int){
            msg.cameraHolder.camera.setVideoClarity(mode, CommonOperationCallback(callback))
        }else{
            // A missing mode, or one of another type such as a Long or String, gets -1004 with
            // null data.
            callback.onNext(-1004, null)
        }
    }
}
