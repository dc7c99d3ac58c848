// Stands in for the vendor device bundle's API: told of the home's devices and groups being added, removed,
// renamed, and of shares changing.
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public interface OnDeviceServiceListener {
    void onDevicesAdd(List<String> devicesIds, boolean relationChange);

    void onDeviceRemoved(String devId);

    void onGroupAdd(long groupId);

    void onGroupDissolved(long groupId);

    void onGroupNameChanged(long groupId, String name);

    void onDeviceNameChanged(String devId, String name);

    void onShareDeviceChanged(List<DeviceBean> devices);

    void onShareGroupChanged(List<GroupBean> groups);

    void onShareFamilyRemoved();
}
