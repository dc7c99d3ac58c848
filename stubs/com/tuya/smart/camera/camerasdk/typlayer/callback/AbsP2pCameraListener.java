// Stands in for the vendor camera SDK's listener of a camera's P2P session (no member is called here).
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public abstract class AbsP2pCameraListener {
}
