// Stands in for the mini-app container's group-control plugin: one property to save for a group.
package com.tuya.smart.plugin.tyunigroupcontrolmanager.bean;

public class SetGroupPropertyBean {
    public String groupId;
    public String code;
    public String value;
}
