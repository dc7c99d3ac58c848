// Stands in for the vendor smart-home SDK: a Bluetooth mesh pairing run.
package com.tuya.smart.android.blemesh.api;

public interface ITuyaBlueMeshActivator {
    void stopActivator();
}
