// Stands in for the mini-app container's gyroscope plugin: startGyroscope's parameters (how often readings come).
package com.tuya.smart.plugin.tyunigyroscopemanager.bean;

public class GyroscopeBean {
    public enum Interval { game, ui, normal }

    public Interval interval = Interval.normal;
}
