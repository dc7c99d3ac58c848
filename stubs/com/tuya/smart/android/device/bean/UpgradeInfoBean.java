// Stands in for the vendor smart-home SDK: firmware state of one module of a device.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    private final String currentVersion, version, typeDesc, desc, upgradingDesc;
    private final int type, upgradeStatus;

    public UpgradeInfoBean(String currentVersion, String version, String typeDesc, String desc, String upgradingDesc,
                           int type, int upgradeStatus) {
        this.currentVersion = currentVersion;
        this.version = version;
        this.typeDesc = typeDesc;
        this.desc = desc;
        this.upgradingDesc = upgradingDesc;
        this.type = type;
        this.upgradeStatus = upgradeStatus;
    }

    public String getCurrentVersion() { return currentVersion; }

    /** The newest version. */
    public String getVersion() { return version; }

    public String getTypeDesc() { return typeDesc; }

    public String getDesc() { return desc; }

    public String getUpgradingDesc() { return upgradingDesc; }

    public int getType() { return type; }

    /** 0 nothing to do, 1 an upgrade is ready, 2 upgrading. */
    public int getUpgradeStatus() { return upgradeStatus; }
}
