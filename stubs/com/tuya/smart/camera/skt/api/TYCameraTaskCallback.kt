// Stands in for the camera bundle's API: the caller's callback of one event's task.
package com.tuya.smart.camera.skt.api

interface TYCameraTaskCallback {
    fun onBegin()

    fun onFinish(code: Int, data: Any?)
}
