// Stands in for the vendor smart-home SDK: pairing (tokens, Wi-Fi EZ/AP runs, Bluetooth LE scan and
// pairing). A run "finds" the first device StandInStore keeps in pairing mode (a plain one when none
// waits) and adds it to the token's home.
package com.tuya.smart.standin;

import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorImpl;
import com.tuya.smart.activator.ui.kit.eventbus.model.ActivityCloseEventModel;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Pairing {
    private Pairing() {}

    /**
     * The pairing bundle's search result page (not in the repo but for its loading step): pairs the scanned
     * devices with these ids that still wait in pairing mode into the current home, tells the bundle's
     * activator, and closes the pairing pages.
     */
    public static void activate(List<String> uniqueIds) {
        StandInStore s = StandInStore.get();
        s.run(() -> {
            AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
            long homeId = family == null ? -1 : family.getCurrentHomeId();
            if (s.membership(homeId) == null) return;
            ArrayList<String> devIds = new ArrayList<>();
            for (StandInStore.Pending p : new ArrayList<>(s.inPairingMode)) {
                if (uniqueIds.contains(p.uuid)) devIds.add(s.addDevice(homeId, p).devId);
            }
            if (!devIds.isEmpty()) TuyaDeviceActivatorImpl.INSTANCE.activeDeviceSuccess(devIds);
            TuyaSmartSdk.getEventBus().post(new ActivityCloseEventModel("close_all", null));
        });
    }

    public static final class Activators {
        private final StandInStore s = StandInStore.get();

        /** A token binds later pairing runs to this home. */
        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            s.run(() -> {
                if (s.membership(homeId) == null) {
                    callback.onFailure("HOME_NOT_FOUND", "No such home");
                    return;
                }
                String token = "token" + s.nextId();
                s.tokens.put(token, homeId);
                callback.onSuccess(token);
            });
        }

        public ITuyaActivator newActivator(ActivatorBuilder builder) {
            return new Activator(builder);
        }
    }

    /**
     * Checks the input: a token from getActivatorToken, an SSID and a password. A network the store
     * knows needs its password; an unknown one is remembered with the password given.
     */
    static final class Activator implements ITuyaActivator {
        private final StandInStore s = StandInStore.get();
        private final ActivatorBuilder b;
        private boolean stopped;

        Activator(ActivatorBuilder builder) { b = builder; }

        @Override
        public void start() {
            stopped = false;
            s.run(() -> {
                ITuyaSmartActivatorListener l = b.getListener();
                if (stopped || l == null) return;
                Long homeId = b.getToken() == null ? null : s.tokens.get(b.getToken());
                String known = b.getSsid() == null ? null : s.wifiPasswords.get(b.getSsid());
                if (homeId == null || !s.homes.containsKey(homeId)) l.onError("TOKEN_INVALID", "Unknown pairing token");
                else if (b.getSsid() == null || b.getSsid().isEmpty()) l.onError("SSID_EMPTY", "No Wi-Fi network given");
                else if (b.getPassword() == null || b.getPassword().isEmpty()) l.onError("PASSWORD_EMPTY", "No Wi-Fi password given");
                else if (known != null && !known.equals(b.getPassword())) l.onError("PASSWORD_WRONG", "Wrong Wi-Fi password");
                else {
                    s.wifiPasswords.put(b.getSsid(), b.getPassword());
                    StandInStore.Device d = s.addDevice(homeId, s.pending(false));
                    l.onActiveSuccess(s.deviceBean(d, false));
                }
            });
        }

        @Override
        public void stop() { stopped = true; }

        @Override
        public void onDestroy() { stopped = true; }
    }

    public static final class BleManager {
        private final StandInStore s = StandInStore.get();
        private final Set<String> stopped = new HashSet<>();

        /** Pairs the waiting Bluetooth LE device with that uuid into the home. */
        public void startBleConfig(long homeId, String uuid, Map<String, Object> extra, ITuyaBleConfigListener listener) {
            StandInStore s = StandInStore.get(); // the manager outlives a reset store
            stopped.remove(uuid);
            s.run(() -> {
                if (stopped.remove(uuid)) return;
                StandInStore.Pending found = null;
                for (StandInStore.Pending p : s.inPairingMode) if (p.ble && p.uuid.equals(uuid)) found = p;
                if (s.membership(homeId) == null) listener.onFail("HOME_NOT_FOUND", "No such home", null);
                else if (found == null) listener.onFail("DEVICE_NOT_FOUND", "No device " + uuid + " in pairing mode", null);
                else listener.onSuccess(s.deviceBean(s.addDevice(homeId, found), false));
            });
        }

        public void stopBleConfig(String uuid) { stopped.add(uuid); }
    }

    public static final class BleOperator implements ITuyaBleOperator {
        private final StandInStore s = StandInStore.get();
        private int scan;

        @Override
        public boolean isBluetoothOpened() {
            synchronized (s) { return s.bluetoothOn; }
        }

        /** Reports the first Bluetooth LE device waiting in pairing mode. */
        @Override
        public void startLeScan(LeScanSetting setting, TyBleScanResponse response) {
            int thisScan = ++scan;
            s.run(() -> {
                if (thisScan == scan && s.bluetoothOn) response.onResult(new ScanDeviceBean(s.pending(true).uuid));
            });
        }

        @Override
        public void stopLeScan() { scan++; }
    }
}
