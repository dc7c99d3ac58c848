// Stands in for the vendor camera SDK's settings of a local recording (no member is called here).
package com.tuya.smart.android.camera.sdk.bean;

public class IPCRecordConfig {
}
