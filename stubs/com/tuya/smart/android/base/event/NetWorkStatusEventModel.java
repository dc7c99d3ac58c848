// Stands in for the vendor smart-home SDK's event: the network came or went.
package com.tuya.smart.android.base.event;

public class NetWorkStatusEventModel {
    private final boolean available;

    public NetWorkStatusEventModel(boolean available) { this.available = available; }

    public boolean isAvailable() { return available; }
}
