// Stands in for the vendor home bundle's model: sends a quick control's dps to a group (0 sent, -2 the group has
// no device, -3 none of them is online).
package com.tuya.smart.homepage.model;

public interface IDpStatusModel {
    int requestDpGroupOperate(String uiId, String dps);
}
