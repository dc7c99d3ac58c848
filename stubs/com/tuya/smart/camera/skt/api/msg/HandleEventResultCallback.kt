// Stands in for the camera bundle's API: a handler's result (code 0 success, data with it).
package com.tuya.smart.camera.skt.api.msg

interface HandleEventResultCallback {
    fun onNext(code: Int, data: Any?)
}
