// Stands in for the vendor panel bundle's event: a device group's data changed (on the SDK's event bus).
package com.tuya.smart.panel.base.event;

public class GroupDataChangeEventModel {
    public long groupId;
}
