// Stands in for the vendor family bundle's bean: what the family service knows of a home beside its detail
// (whether it is the default home made for the user, not one the user set up).
package com.tuya.smart.commonbiz.api.family.bean;

public class FamilyExtraInfoBean {
    private final long homeId;
    private final boolean defaultHome;

    public FamilyExtraInfoBean(long homeId, boolean defaultHome) {
        this.homeId = homeId;
        this.defaultHome = defaultHome;
    }

    public long getHomeId() { return homeId; }

    public boolean getDefaultHome() { return defaultHome; }
}
