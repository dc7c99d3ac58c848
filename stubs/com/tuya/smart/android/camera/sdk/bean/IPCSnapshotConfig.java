// Stands in for the vendor camera SDK's snapshot settings (no member is called here).
package com.tuya.smart.android.camera.sdk.bean;

public class IPCSnapshotConfig {
}
