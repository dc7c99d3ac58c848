// Stands in for the mini-app container's group-control plugin: getGroupSupportDPCodeDeviceCount's parameters.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

public class GetGroupSupportDPCodeDeviceCountParams {
    public String groupId;
    public String dpCode;
}
