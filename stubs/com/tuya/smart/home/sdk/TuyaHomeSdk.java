// Stands in for the vendor smart-home SDK: its entry point; every part works on StandInStore.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.standin.Devices;
import com.tuya.smart.standin.Homes;
import com.tuya.smart.standin.Pairing;
import com.tuya.smart.standin.Scenes;
import com.tuya.smart.standin.StandInStore;
import com.tuya.smart.standin.Users;

public final class TuyaHomeSdk {
    private TuyaHomeSdk() {}

    /**
     * This stub only stores the Application in StandInStore, whereas the SDK's own init also sets
     * the SDK up for use.
     */
    public static void init(Application application) {
        StandInStore.get().app = application;
    }

    /**
     * This stub only records the flag in StandInStore, whereas the SDK turns its debug logging on
     * or off.
     */
    public static void setDebugMode(boolean debug) {
        StandInStore.get().debugMode = debug;
    }

    public static Users getUserInstance() { return new Users(); }

    public static ITuyaHomeManager getHomeManagerInstance() { return new Homes.Manager(); }

    public static ITuyaHome newHomeInstance(long homeId) { return new Homes.HomeImpl(homeId); }

    public static ITuyaHomeMember getMemberInstance() { return new Homes.Members(); }

    public static ITuyaDevice newDeviceInstance(String devId) { return new Devices.DeviceImpl(devId); }

    public static ITuyaOta newOTAInstance(String devId) { return new Devices.Ota(devId); }

    public static Devices.Shares getDeviceShareInstance() { return new Devices.Shares(); }

    public static Pairing.Activators getActivatorInstance() { return new Pairing.Activators(); }

    public static Pairing.BleManager getBleManager() { return BLE_MANAGER; }

    public static ITuyaBleOperator getBleOperator() { return new Pairing.BleOperator(); }

    public static Scenes.Manager getSceneManagerInstance() { return new Scenes.Manager(); }

    public static Scenes.SceneImpl newSceneInstance(String sceneId) { return new Scenes.SceneImpl(sceneId); }

    private static final Pairing.BleManager BLE_MANAGER = new Pairing.BleManager();
}
