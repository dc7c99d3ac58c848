// Stands in for the vendor smart-home SDK: a device group (the stand-in has none).
package com.tuya.smart.sdk.bean;

public class GroupBean {
    private String name, iconUrl;
    private int deviceNum;
    private long id;

    public long getId() { return id; }

    public String getName() { return name; }

    public String getIconUrl() { return iconUrl; }

    public int getDeviceNum() { return deviceNum; }
}
