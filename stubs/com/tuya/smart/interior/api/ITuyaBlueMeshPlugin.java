// Stands in for the vendor smart-home SDK: its Bluetooth mesh plugin (the stand-in has no mesh).
package com.tuya.smart.interior.api;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;

public interface ITuyaBlueMeshPlugin {
    ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId);

    ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId);

    ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId);

    ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId);

    ISigMeshManager getSigMeshInstance();

    com.tuya.smart.android.blemesh.IMeshCommonControl getMeshControl(String devId);
}
