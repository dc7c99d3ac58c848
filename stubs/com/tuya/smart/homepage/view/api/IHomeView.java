// Stands in for the vendor home bundle's home-page view contract: what the home page shows (loading, network
// state, the home's name, toolbar, dashboard, avatar, the menu entries, errors and toasts).
package com.tuya.smart.homepage.view.api;

public interface IHomeView {
    void loadStart();

    void loadFinish();

    void onNetworkStatusChange(boolean status);

    void updateFamilyName(String name);

    void showUpdateBt(boolean shown);

    void updateToolbar(boolean isAdmin);

    void updateDashboard(boolean show);

    void updateHeadPic();

    void onFamilyUpdated();

    void setIpcPreviewVisible(boolean show);

    void setSecurityEntranceVisible(boolean show);

    void setEnergyEntranceVisible(boolean show);

    void setGatewayEntranceVisible(boolean show);

    void startDeviceDiscovery();

    void onRequestFailure(String code, String error);

    void finishActivity();

    void showToast(String text);

    void showToast(int text);

    void showLoading();

    void showLoading(int text);

    void hideLoading();

    /** Whether the view shows now. */
    boolean isForeground();
}
