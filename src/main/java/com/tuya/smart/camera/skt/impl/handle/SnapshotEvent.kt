/*
 * Takes a snapshot on the message's camera with the IPCSnapshotConfig from the "config" param and
 * the app context, passing the outcome back through CommonOperationCallback.
 */
package com.tuya.smart.camera.skt.impl.handle

import com.tuya.smart.android.camera.sdk.bean.IPCSnapshotConfig
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback
import com.tuya.smart.camera.utils.AppUtils

internal class SnapshotEvent: BasePostMan() {
    override fun onHandle(msg: EventMsg, callback: HandleEventResultCallback) {
        val config = msg.params["config"]
        if (config is IPCSnapshotConfig){
            msg.cameraHolder.camera.snapshotWithConfig(AppUtils.getContext(), config, CommonOperationCallback(callback))
        }else{
            // A missing or wrongly typed config never reaches the camera and gets -1004.
            callback.onNext(-1004, null)
        }
    }
}
