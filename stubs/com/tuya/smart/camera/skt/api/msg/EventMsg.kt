// Stands in for the camera bundle's API: one event on its way to its handler.
package com.tuya.smart.camera.skt.api.msg

import com.tuya.smart.camera.skt.api.ITaskObserver
import com.tuya.smart.camera.skt.api.TYCameraEvent
import java.util.concurrent.Executor

class EventMsg(
    val devId: String,
    val event: TYCameraEvent,
    val params: Map<String, Any>,
    val isAsync: Boolean,
    val observerProxy: ITaskObserver,
    val cameraHolder: ICameraHolder,
    val executor: Executor
)
