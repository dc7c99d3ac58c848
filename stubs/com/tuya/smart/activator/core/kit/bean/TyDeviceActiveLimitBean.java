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

    /** The device's name and icon, and why the cloud refused it. */
    private String name;
    private String iconUrl;
    private String errorCode;
    private String errorMsg;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getErrorCode() { return errorCode; }

    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }

    public String getErrorMsg() { return errorMsg; }

    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
}
