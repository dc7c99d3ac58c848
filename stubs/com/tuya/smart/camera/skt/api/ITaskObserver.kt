// Stands in for the camera bundle's API: what is told of a camera's tasks and states.
package com.tuya.smart.camera.skt.api

interface ITaskObserver {
    fun onTaskBegin(devId: String?, event: TYCameraEvent?, params: Map<String, Any>?)

    fun onTaskEnd(devId: String?, event: TYCameraEvent?, params: Map<String, Any>?, code: Int, data: Any?)

    fun playbackBegin(devId: String?)

    fun downloadPlaybackBegin(devId: String?)

    fun downloadPlaybackProgress(devId: String?, progress: Int)

    fun deletePlaybackBegin(devId: String?)

    fun onCameraStatusUpdate(devId: String?)
}
