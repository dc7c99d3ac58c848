// Stands in for the vendor home bundle's Bluetooth-and-location permission guide: the card whose click waits for
// those permissions.
package com.tuya.smart.homepage.common.block;

public final class BlueAndLocationPermissionGudieManager {
    private static final BlueAndLocationPermissionGudieManager INSTANCE = new BlueAndLocationPermissionGudieManager();

    private volatile String currentCheckPermissionUid;

    public static BlueAndLocationPermissionGudieManager getInstance() { return INSTANCE; }

    public String getCurrentCheckPermissionUid() { return currentCheckPermissionUid; }

    public void setCurrentCheckPermissionUid(String uid) { currentCheckPermissionUid = uid; }
}
