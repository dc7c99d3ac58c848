// Stands in for the mini-app container's plugin errors: the ones the plugins here answer, each with a
// code and a message.
package com.tuya.smart.plugin.tyunicode.bean;

public enum TYUniPluginError {
    CONTEXT_IS_INVALID(1, "The page's context is gone"),
    LACK_OF_PARAM(2, "A parameter is missing"),
    UNDEFINED_SERVICE_ERROR(3, "A service is not available"),
    BASEKIT_SENSORS_INIT_ERROR(101, "The sensor is not available"),
    DEVICEKIT_DEVICE_ID_INVALID(201, "Invalid device id"),
    DEVICEKIT_DEVICE_MODEL_NULL(202, "No such device"),
    DEVICEKIT_MESH_ID_INVALID(203, "Invalid mesh id"),
    DEVICEKIT_SERVICE_NULL(204, "The device service is not available"),
    DEVICEKIT_GROUP_ID_INVALID(205, "Invalid group id"),
    DEVICEKIT_GROUP_MODEL_NULL(206, "No such group"),
    DEVICEKIT_GROUP_CONTROL_ERROR(207, "The group command failed"),
    DEVICEKIT_PUBLISH_GROUP_DPS_ERROR(208, "The group's data points were not sent"),
    DEVICEKIT_GET_GROUP_SUPPORT_DPCODE_DEVICE_COUNT_ERROR(209, "The group's devices were not counted");

    private final int code;
    private final String msg;

    TYUniPluginError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
