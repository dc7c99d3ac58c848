// Stands in for the vendor pairing bundle: its discovery of nearby devices, as the home page shows it.
package com.tuya.smart.activator.plug.mesosphere;

import android.app.Activity;

import com.tuya.smart.activator.plug.mesosphere.api.IResponse;
import com.tuya.smart.api.router.UrlRouter;

public final class DeviceDiscoverManager {
    /** Shows the devices found nearby: the pairing entrance (route "config_device"), whose screens are not in this build. */
    public void popResponseView(Activity activity) {
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "config_device"));
    }

    private IResponse response;

    /** Scans for devices nearby waiting to pair; the response hears when one is found (the store's waiting device). */
    public void startScan(IResponse response) {
        startScan(response, null);
    }

    public void startScan(IResponse response, java.util.List<com.tuya.smart.android.ble.api.ScanType> types) {
        this.response = response;
        com.tuya.smart.standin.StandInStore s = com.tuya.smart.standin.StandInStore.get();
        s.run(() -> {
            boolean found;
            synchronized (s) { found = !s.inPairingMode.isEmpty(); }
            IResponse r = this.response;
            if (found && r != null) r.onResponse();
        });
    }

    public void stopScan() {
        response = null;
    }
}
