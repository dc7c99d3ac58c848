// Stands in for the mini-app container's group-control plugin: devices added to the followed group.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import java.util.List;

public class OnGroupAddDevicesData {
    public List<DeviceInfo> devices;
}
