// Stands in for the vendor smart-home SDK: the pairing bundle's own flow. Its screens are not here: the flow pairs the first device
// waiting in pairing mode into the current home (AbsBizBundleFamilyService) and tells the listeners.
package com.tuya.smart.activator.plug.mesosphere;

import android.app.Activity;

import com.tuya.smart.activator.plug.mesosphere.api.ITuyaDeviceActiveListener;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.standin.StandInStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TuyaDeviceActivatorManager {
    private TuyaDeviceActivatorManager() {}

    public static void addListener(ITuyaDeviceActiveListener listener) {
        StandInStore s = StandInStore.get();
        synchronized (s) { s.activatorListeners.add(listener); }
    }

    public static void removeListener(ITuyaDeviceActiveListener listener) {
        StandInStore s = StandInStore.get();
        synchronized (s) { s.activatorListeners.remove(listener); }
    }

    public static void startDeviceActiveAction(Activity activity) {
        StandInStore s = StandInStore.get();
        s.run(() -> {
            AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
            long homeId = family == null ? -1 : family.getCurrentHomeId();
            List<ITuyaDeviceActiveListener> listeners = new ArrayList<>(s.activatorListeners);
            if (s.membership(homeId) == null) {
                for (ITuyaDeviceActiveListener l : listeners) l.onExitConfigBiz();
                return;
            }
            String devId = s.addDevice(homeId, s.pending(false)).devId;
            for (ITuyaDeviceActiveListener l : listeners) l.onDevicesAdd(new ArrayList<>(Collections.singletonList(devId)));
        });
    }
}
