// Stands in for the vendor smart-home SDK: a mesh's control through one of its devices.
package com.tuya.smart.android.blemesh;

import com.tuya.smart.sdk.api.IResultCallback;

public interface IMeshCommonControl {
    void multicastDps(String localId, String category, String dps, IResultCallback callback);
}
