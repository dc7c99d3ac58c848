// Stands in for the vendor camera panel's factory of a device's P2P camera (standin/CameraP2P).
package com.tuya.smart.camera.panelimpl.base.util;

import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.standin.CameraP2P;

public final class UICameraFactory {
    private UICameraFactory() {}

    public static <T> ITuyaSmartCameraP2P<T> createCameraP2P(int sdkProvider, String devId) {
        return new CameraP2P<>(sdkProvider, devId);
    }
}
