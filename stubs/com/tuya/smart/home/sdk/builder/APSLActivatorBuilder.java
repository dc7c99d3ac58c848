// Stands in for the vendor smart-home SDK: settings of an AP pairing run going on with a device of a
// given security level.
package com.tuya.smart.home.sdk.builder;

public class APSLActivatorBuilder extends ActivatorBuilder {
    private String uuid;
    private int sl;

    public APSLActivatorBuilder setUuid(String uuid) { this.uuid = uuid; return this; }

    public APSLActivatorBuilder setSl(int sl) { this.sl = sl; return this; }

    public String getUuid() { return uuid; }

    public int getSl() { return sl; }
}
