/*
 * Starts local MP4 recording into folderPath on the message's camera, with an optional rotation
 * taken from the params.
 */
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback
import com.tuya.smart.camera.utils.AppUtils

internal class StartRecordEvent: BasePostMan() {
    override fun onHandle(msg: EventMsg, callback: HandleEventResultCallback) {
        val folderPath = msg.params["folderPath"]

        if (folderPath is String){
            // Stays 0 when rotateMode is missing or not an Int, so a Long 90L or the string "90"
            // both record with 0.
            var rotateMode = 0
            if (msg.params["rotateMode"] is Int){
                rotateMode = msg.params["rotateMode"] as Int
            }
            msg.cameraHolder.camera.startRecordLocalMp4(folderPath, AppUtils.getContext(), rotateMode, CommonOperationCallback(callback))
        }else{
            callback.onNext(-1004, null)
        }
    }
}
