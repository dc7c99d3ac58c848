// Stands in for the vendor scene SDK's multi-control group a data point belongs to (its name).
package com.tuya.smart.scene.model.device;

public class McGroup {
    private final String groupName;

    public McGroup(String groupName) { this.groupName = groupName; }

    public String getGroupName() { return groupName; }
}
