// Stands in for the vendor home bundle's bean: how many devices a home may hold.
package com.tuya.smart.homepage.bean;

public class ConfigLimitBean {
    private long allowMaxNum;

    public long getAllowMaxNum() { return allowMaxNum; }

    public void setAllowMaxNum(long allowMaxNum) { this.allowMaxNum = allowMaxNum; }
}
