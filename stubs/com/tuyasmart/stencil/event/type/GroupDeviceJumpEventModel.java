// Stands in for the vendor UI kit's event: a device group was created; open its panel (the group id).
package com.tuyasmart.stencil.event.type;

public class GroupDeviceJumpEventModel {
    private final long groupId;

    public GroupDeviceJumpEventModel(long groupId) { this.groupId = groupId; }

    public long getGroupId() { return groupId; }
}
