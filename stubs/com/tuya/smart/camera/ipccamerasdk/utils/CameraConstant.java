// Stands in for the vendor camera SDK: which SDK provider serves a device's camera.
package com.tuya.smart.camera.ipccamerasdk.utils;

import com.tuya.smart.sdk.bean.DeviceBean;

public final class CameraConstant {
    private CameraConstant() {}

    /** No device: no provider. */
    public static final int SDK_PROVIDER_NONE = -1;
    /** The stand-in's devices carry no camera skills, so a known device gets the default provider. */
    public static final int SDK_PROVIDER_DEFAULT = 2;

    public static int getSdkProvider(DeviceBean deviceBean) {
        return deviceBean == null ? SDK_PROVIDER_NONE : SDK_PROVIDER_DEFAULT;
    }
}
