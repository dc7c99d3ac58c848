// Stands in for the mini-app container's group-control plugin: a group named by its id.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

public class GroupBean {
    public String groupId;
}
