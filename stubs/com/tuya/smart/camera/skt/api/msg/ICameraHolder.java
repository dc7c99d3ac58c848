// Stands in for the camera bundle's API: what holds a device's P2P camera.
package com.tuya.smart.camera.skt.api.msg;

import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

public interface ICameraHolder {
    ITuyaSmartCameraP2P<?> getCamera();
}
