// Stands in for the mini-app container's group-control plugin: a group's dps (sent, or reported by the group).
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

public class GroupDpDataBean {
    public String groupId;
    public Object dps;
}
