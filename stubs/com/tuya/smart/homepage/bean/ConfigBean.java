// Stands in for the vendor home bundle's bean: the home page's cloud configuration.
package com.tuya.smart.homepage.bean;

public class ConfigBean {
    private boolean ipcSwitch;
    private int ipcThreshold;
    private String authGuideCategory, authGuideUrl, deviceGroupGuideUrl, panelCommonConfig;

    public boolean isIpcSwitch() { return ipcSwitch; }

    public void setIpcSwitch(boolean ipcSwitch) { this.ipcSwitch = ipcSwitch; }

    public int getIpcThreshold() { return ipcThreshold; }

    public void setIpcThreshold(int ipcThreshold) { this.ipcThreshold = ipcThreshold; }

    public String getAuthGuideCategory() { return authGuideCategory; }

    public void setAuthGuideCategory(String authGuideCategory) { this.authGuideCategory = authGuideCategory; }

    public String getAuthGuideUrl() { return authGuideUrl; }

    public void setAuthGuideUrl(String authGuideUrl) { this.authGuideUrl = authGuideUrl; }

    public String getDeviceGroupGuideUrl() { return deviceGroupGuideUrl; }

    public void setDeviceGroupGuideUrl(String deviceGroupGuideUrl) { this.deviceGroupGuideUrl = deviceGroupGuideUrl; }

    public String getPanelCommonConfig() { return panelCommonConfig; }

    public void setPanelCommonConfig(String panelCommonConfig) { this.panelCommonConfig = panelCommonConfig; }
}
