// Stands in for the vendor smart-home SDK: details of a device share the user made.
package com.tuya.smart.home.sdk.bean;

public class ShareSentUserDetailBean {
    private final String remarkName, mobile;

    public ShareSentUserDetailBean(String remarkName, String mobile) {
        this.remarkName = remarkName;
        this.mobile = mobile;
    }

    /** The nickname the user gave the receiver. */
    public String getRemarkName() { return remarkName; }

    /** The receiver's account. */
    public String getMobile() { return mobile; }
}
