// Stands in for the camera bundle's API: a device's camera, driven by events.
package com.tuya.smart.camera.skt.api

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import java.util.concurrent.Executor

interface ISktCamera {
    fun dispatchEvent(event: TYCameraEvent, params: Map<String, Any>?, isAsync: Boolean, callback: TYCameraTaskCallback?)

    fun setExecutor(executor: Executor)

    fun addTaskObserver(observer: TYCameraTaskObserver)

    fun removeTaskObserver(observer: TYCameraTaskObserver)

    fun addP2PCameraListener(listener: AbsP2pCameraListener?)

    fun removeP2PCameraListener(listener: AbsP2pCameraListener?)

    fun bindCameraView(view: Any)

    fun getCameraStatus(status: TYCameraStatus?): Any
}
