// Stands in for the vendor utils' app configuration: this app serves accounts outside mainland China only.
package com.tuya.tyutils.config;

public final class TYAppConfig {
    private TYAppConfig() {}

    public static TYRegionEnum getRegionType() { return TYRegionEnum.INTERNATION; }
}
