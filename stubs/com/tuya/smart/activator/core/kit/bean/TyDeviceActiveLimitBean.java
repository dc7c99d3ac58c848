// Stands in for the vendor pairing bundle's core kit: a device the cloud refused to bind (parsed from
// the error message's JSON array).
package com.tuya.smart.activator.core.kit.bean;

import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum;

public class TyDeviceActiveLimitBean {
    private String uuid;
    private String id;
    private TyDeviceActiveModeEnum mode;

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public TyDeviceActiveModeEnum getMode() { return mode; }

    public void setMode(TyDeviceActiveModeEnum mode) { this.mode = mode; }
}
