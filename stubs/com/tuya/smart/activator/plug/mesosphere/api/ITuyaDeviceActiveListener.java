// Stands in for the vendor smart-home SDK: outcome of the pairing bundle's own flow.
package com.tuya.smart.activator.plug.mesosphere.api;

import java.util.List;

public interface ITuyaDeviceActiveListener {
    void onDevicesAdd(List<String> devIds);

    void onOpenDevicePanel(String deviceId);

    default void onExitConfigBiz() {}

    void onRoomDataUpdate();
}
