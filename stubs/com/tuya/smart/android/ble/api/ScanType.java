// Stands in for the vendor smart-home SDK: kinds of Bluetooth LE devices to scan for.
package com.tuya.smart.android.ble.api;

public enum ScanType {
    SINGLE, TY_BEACON, SINGLE_QR, NORMAL, MESH, SIG_MESH
}
