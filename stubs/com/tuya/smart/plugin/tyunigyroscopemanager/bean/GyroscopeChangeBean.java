// Stands in for the mini-app container's gyroscope plugin: one reading (rotation rates around x, y, z in rad/s).
package com.tuya.smart.plugin.tyunigyroscopemanager.bean;

public class GyroscopeChangeBean {
    public float x;
    public float y;
    public float z;
}
