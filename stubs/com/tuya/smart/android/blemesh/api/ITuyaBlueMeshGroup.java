// Stands in for the vendor smart-home SDK: a Bluetooth mesh group (no member is called).
package com.tuya.smart.android.blemesh.api;

public interface ITuyaBlueMeshGroup {
}
