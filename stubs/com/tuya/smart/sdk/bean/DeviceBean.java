// Stands in for the vendor smart-home SDK: a device as the user sees it.
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class DeviceBean {
    private final String devId, name, productId, verSw;
    private final Boolean isOnline;
    private final Map<String, Object> dps;
    private final boolean isShare;
    private final int switchDp, homeDisplayOrder;

    public DeviceBean(String devId, String name, String productId, Boolean isOnline, Map<String, Object> dps,
                      String verSw, boolean isShare, int switchDp, int homeDisplayOrder) {
        this.devId = devId;
        this.name = name;
        this.productId = productId;
        this.isOnline = isOnline;
        this.dps = dps;
        this.verSw = verSw;
        this.isShare = isShare;
        this.switchDp = switchDp;
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public String getDevId() { return devId; }

    public String getName() { return name; }

    public String getProductId() { return productId; }

    public Boolean getIsOnline() { return isOnline; }

    /** dp id to value. */
    public Map<String, Object> getDps() { return dps; }

    /** Firmware version. */
    public String getVerSw() { return verSw; }

    /** Whether another account shared this device with the user. */
    public boolean getIsShare() { return isShare; }

    public int getSwitchDp() { return switchDp; }

    public int getHomeDisplayOrder() { return homeDisplayOrder; }

    /** The device's extension-module data: the stand-in's devices have none (null). */
    public Map<String, Object> getMeta() { return null; }

    public static class DevUpgradeStatus {
        private final int upgradeStatus;

        public DevUpgradeStatus(int upgradeStatus) { this.upgradeStatus = upgradeStatus; }

        public int getUpgradeStatus() { return upgradeStatus; }
    }

    /** The stand-in's products have no icons. */
    public String getIconUrl() { return null; }

    /** The stand-in's devices connect on their own (none is a Zigbee sub-device). */
    public boolean isZigBeeSubDev() { return false; }

    /** The id the device is reached by (its own, as none sits behind a gateway). */
    public String getCommunicationId() { return devId; }

    /** The stand-in has no mesh networks. */
    public String getMeshId() { return null; }

    /** The stand-in's devices are all real ones (none is a virtual demo device). */
    public boolean isVirtual() { return false; }

    /** The stand-in's devices are Wi-Fi devices: none is a Bluetooth, Bluetooth-mesh or beacon device. */
    public boolean isBluetooth() { return false; }

    public boolean isBleMesh() { return false; }

    public boolean isBeacon() { return false; }

    public boolean isBlueMeshWifi() { return false; }

    /** Reached through the cloud: the device is online. */
    public boolean isCloudOnline() { return Boolean.TRUE.equals(isOnline); }

    /** The device's product: a Wi-Fi product without a dp schema in the store. */
    public ProductBean getProductBean() { return new ProductBean(); }

    public boolean isSigMesh() { return false; }

    public boolean isBlueMesh() { return false; }

    /** A single-point Bluetooth device: the stand-in's devices are all Wi-Fi ones. */
    public boolean isSingleBle() { return false; }
}
