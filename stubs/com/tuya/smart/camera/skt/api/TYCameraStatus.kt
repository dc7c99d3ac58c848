// Stands in for the camera bundle's API: the states a camera reports.
package com.tuya.smart.camera.skt.api

enum class TYCameraStatus {
    CONNECT,
    PREVIEW,
    MUTE
}
