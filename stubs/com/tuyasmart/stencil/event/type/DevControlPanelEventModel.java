// Stands in for the vendor UI kit's event: open a device's panel (the device id and extra data).
package com.tuyasmart.stencil.event.type;

import android.os.Bundle;

public class DevControlPanelEventModel {
    private final String gwId;
    private final Bundle extraInfo;

    public DevControlPanelEventModel(String gwId, Bundle extraInfo) {
        this.gwId = gwId;
        this.extraInfo = extraInfo;
    }

    public String getGwId() { return gwId; }

    public Bundle getExtraInfo() { return extraInfo; }
}
