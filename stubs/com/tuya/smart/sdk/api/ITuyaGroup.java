// Stands in for the vendor smart-home SDK: a device group (the stand-in has none).
package com.tuya.smart.sdk.api;

public interface ITuyaGroup {
    void dismissGroup(IResultCallback callback);

    void publishDps(String dps, IResultCallback callback);

    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    void onDestroy();
}
