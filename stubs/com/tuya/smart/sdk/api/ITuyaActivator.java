// Stands in for the vendor smart-home SDK: one Wi-Fi pairing run.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
