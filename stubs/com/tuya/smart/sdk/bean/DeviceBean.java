// Stands in for the vendor smart-home SDK: a device as the user sees it.
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class DeviceBean {
    public final String devId;
    private final String name, productId, verSw;
    private final Boolean isOnline;
    public final Map<String, Object> dps;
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

    /** The icon the user set (StandInStore.deviceIcons); the stand-in's products have no icons. */
    public String getIconUrl() { return com.tuya.smart.standin.StandInStore.get().deviceIcons.get(devId); }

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

    /** dp id to its schema: the store's data points of the device. */
    public Map<String, com.tuya.smart.android.device.bean.SchemaBean> getSchemaMap() {
        com.tuya.smart.standin.StandInStore s = com.tuya.smart.standin.StandInStore.get();
        Map<String, com.tuya.smart.android.device.bean.SchemaBean> map = new java.util.LinkedHashMap<>();
        synchronized (s) {
            com.tuya.smart.standin.StandInStore.Device d = s.devices.get(devId);
            if (d == null) return map;
            for (com.tuya.smart.standin.StandInStore.DpSchema dp : s.schema(d)) {
                com.tuya.smart.android.device.bean.SchemaBean b = new com.tuya.smart.android.device.bean.SchemaBean();
                b.id = String.valueOf(dp.id);
                b.name = dp.name;
                b.type = dp.type;
                b.mode = dp.mode;
                map.put(b.id, b);
            }
        }
        return map;
    }

    /** The device's product category (the stand-in's products have none). */
    public String getCategory() { return getProductBean().getCategory(); }

    /** What the store does not keep of a device: no attributes, dp names or codes, panel config, activation
     *  or dp times, Bluetooth version or uuid; no gateway (node and parent ids) and no local connection. */
    public long getAttribute() { return 0L; }

    public long getDevAttribute() { return 0L; }

    public int getAbility() { return 0; }

    public Map<String, String> getDpName() { return new java.util.HashMap<>(); }

    public Map<String, Object> getDpCodes() { return new java.util.HashMap<>(); }

    public Map<String, Long> getDpsTime() { return new java.util.HashMap<>(); }

    public Map<String, Object> getPanelConfig() { return null; }

    public Object getProductStandardConfig() { return null; }

    public long getTime() { return 0L; }

    public String getBv() { return null; }

    public String getUuid() { return null; }

    public String getNodeId() { return null; }

    public String getParentId() { return null; }

    public boolean getIsLocalOnline() { return false; }
    /** A single-point Bluetooth device: the stand-in's devices are all Wi-Fi ones. */
    public boolean isSingleBle() { return false; }
}
