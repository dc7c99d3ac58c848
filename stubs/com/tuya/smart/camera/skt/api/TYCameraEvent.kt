// Stands in for the camera bundle's API: the events a camera carries out (one handler each).
package com.tuya.smart.camera.skt.api

enum class TYCameraEvent {
    SNAPSHOT,
    START_RECORD,
    STOP_RECORD,
    START_PLAYBACK,
    START_DOWNLOAD_PLAYBACK,
    SET_VIDEO_CLARITY
}
