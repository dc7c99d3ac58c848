// Stands in for the mini-app container's group-control plugin: how many of a group's devices take a dp code.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

public class GetGroupSupportDPCodeDeviceCountResponse {
    public int count;
}
