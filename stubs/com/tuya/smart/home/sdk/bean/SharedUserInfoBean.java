// Stands in for the vendor smart-home SDK: an account a device is shared with.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private final long memeberId;
    private final String iconUrl;

    public SharedUserInfoBean(long memeberId, String iconUrl) {
        this.memeberId = memeberId;
        this.iconUrl = iconUrl;
    }

    /** The share's id (spelt so by the callers). */
    public long getMemeberId() { return memeberId; }

    public String getIconUrl() { return iconUrl; }
}
