/*
 * Stops local MP4 recording on the message's camera with the IPCRecordConfig from the "config"
 * param and reports the outcome through CommonOperationCallback; any other config gets -1004.
 */
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.android.camera.sdk.bean.IPCRecordConfig
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

internal class StopRecordEvent: BasePostMan() {
    override fun onHandle(msg: EventMsg, callback: HandleEventResultCallback) {
        val config = msg.params["config"]
        if (config is IPCRecordConfig){
            msg.cameraHolder.camera.stopRecordLocalMp4(config, CommonOperationCallback(callback))
        }else{
            callback.onNext(-1004, null)
        }
    }
}
