// Stands in for the vendor smart-home SDK: a home with its devices.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class HomeBean {
    private final long homeId;
    private final String name, geoName;
    private final double lat, lon;
    private final int role;
    private final List<DeviceBean> deviceList, sharedDeviceList;

    public HomeBean(long homeId, String name, String geoName, double lat, double lon, int role,
                    List<DeviceBean> deviceList, List<DeviceBean> sharedDeviceList) {
        this.homeId = homeId;
        this.name = name;
        this.geoName = geoName;
        this.lat = lat;
        this.lon = lon;
        this.role = role;
        this.deviceList = deviceList;
        this.sharedDeviceList = sharedDeviceList;
    }

    public long getHomeId() { return homeId; }

    public String getName() { return name; }

    /** Address line. */
    public String getGeoName() { return geoName; }

    public double getLat() { return lat; }

    public double getLon() { return lon; }

    /** The user's role here: 2 owner, 1 admin, 0 member, -1 none. */
    public int getRole() { return role; }

    public List<DeviceBean> getDeviceList() { return deviceList; }

    /** Devices other accounts shared with the user. */
    public List<DeviceBean> getSharedDeviceList() { return sharedDeviceList; }
}
