// Stands in for the vendor smart-home SDK: a Bluetooth mesh (no member is called).
package com.tuya.smart.android.blemesh.api;

public interface ITuyaBlueMeshDevice {
    void multicastDps(String localId, String pcc, String dps,
                      java.util.Map<String, com.tuya.smart.android.device.bean.SchemaBean> schemaMap,
                      com.tuya.smart.sdk.api.IResultCallback callback);
}
