// Stands in for the vendor pairing bundle's core kit: the settings of a scan (the ways to scan, the
// Wi-Fi network and token for EZ, the gateway for sub-devices, the time it runs).
package com.tuya.smart.activator.core.kit.builder;

import android.content.Context;

import com.tuya.smart.activator.core.kit.constant.TyActivatorScanType;
import com.tuya.smart.android.ble.api.ScanType;

import java.util.ArrayList;
import java.util.List;

public class TyActivatorScanBuilder {
    private Context context;
    private long millisTimeOut;
    private String ssid, pwd, token, gwId;
    private List<String> lightningIdList, gwRouterIdList, freePwdIdList;
    private List<ScanType> blueScanDeviceTypeList;
    private List<TyActivatorScanType> scanTypeList = new ArrayList<>();

    public void setContext(Context context) { this.context = context; }

    public Context getContext() { return context; }

    public void setMillisTimeOut(long millisTimeOut) { this.millisTimeOut = millisTimeOut; }

    public long getMillisTimeOut() { return millisTimeOut; }

    public void setSSid(String ssid) { this.ssid = ssid; }

    public String getSsid() { return ssid; }

    public void setPwd(String pwd) { this.pwd = pwd; }

    public String getPwd() { return pwd; }

    public void setToken(String token) { this.token = token; }

    public String getToken() { return token; }

    public void setGwId(String gwId) { this.gwId = gwId; }

    public String getGwId() { return gwId; }

    public void setLightningIdList(List<String> ids) { this.lightningIdList = ids; }

    public void setGwRouterIdList(List<String> ids) { this.gwRouterIdList = ids; }

    public void setFreePwdIdList(List<String> ids) { this.freePwdIdList = ids; }

    public List<ScanType> getBlueScanDeviceTypeList() { return blueScanDeviceTypeList; }

    public void setBlueScanDeviceTypeList(List<ScanType> list) { this.blueScanDeviceTypeList = list; }

    public List<TyActivatorScanType> getScanTypeList() { return scanTypeList; }

    public void setScanTypeList(List<TyActivatorScanType> list) { this.scanTypeList = list; }
}
