// Stands in for the vendor smart-home SDK: a device group (the stand-in has none).
package com.tuya.smart.sdk.bean;

public class GroupBean {
    private String name, iconUrl;
    private int deviceNum;
    private long id;
    private boolean share;

    /** Whether another account shared the group with the user. */
    public boolean isShare() { return share; }

    public long getId() { return id; }

    public String getName() { return name; }

    public String getIconUrl() { return iconUrl; }

    public int getDeviceNum() { return deviceNum; }
}
