// Stands in for the mini-app container's group-control plugin: devices removed from the followed group.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

import java.util.List;

public class OnGroupRemoveDevicesData {
    public List<DeviceInfo> devices;
}
