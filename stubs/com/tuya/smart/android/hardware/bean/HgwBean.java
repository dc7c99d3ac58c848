// Stands in for the vendor smart-home SDK: a gateway found on the local network.
package com.tuya.smart.android.hardware.bean;

public class HgwBean {
    public String gwId;
    public String ip;
}
