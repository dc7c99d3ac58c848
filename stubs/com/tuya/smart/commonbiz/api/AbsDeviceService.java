// Stands in for the vendor device bundle's API (none configured here): listeners of the devices' status.
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsDeviceService extends MicroService {
    /** devIds: the devices to follow, or null for all. */
    public abstract void registerClientStatusListener(OnDeviceStatusListener listener, java.util.List<String> devIds);

    public abstract void unregisterClientStatusListener(OnDeviceStatusListener listener, java.util.List<String> devIds);

    /** Told that devices were added to the home (or only its rooms changed). */
    public abstract void onDevicesAdd(java.util.List<String> devIds, boolean onlyRoomChanged);

    /** Told that a group was dissolved. */
    public abstract void onGroupDissolved(long groupId);

    /** Listeners of the home's devices and groups being added, removed, renamed or shared. */
    public abstract void registerDeviceServiceListener(OnDeviceServiceListener listener);

    public abstract void unregisterDeviceServiceListener(OnDeviceServiceListener listener);
}
