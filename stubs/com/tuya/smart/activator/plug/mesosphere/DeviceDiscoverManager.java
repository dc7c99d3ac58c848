// Stands in for the vendor pairing bundle: its discovery of nearby devices, as the home page shows it.
package com.tuya.smart.activator.plug.mesosphere;

import android.app.Activity;

import com.tuya.smart.api.router.UrlRouter;

public final class DeviceDiscoverManager {
    /** Shows the devices found nearby: the pairing entrance (route "config_device"), whose screens are not in this build. */
    public void popResponseView(Activity activity) {
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "config_device"));
    }
}
