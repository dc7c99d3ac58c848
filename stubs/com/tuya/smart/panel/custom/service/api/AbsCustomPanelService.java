// Stands in for the vendor custom-panel bundle's API (none configured here): the app's own panel rules.
package com.tuya.smart.panel.custom.service.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;

public abstract class AbsCustomPanelService extends MicroService {
    public abstract void reloadConfig();

    /** What to do on the first click on a device card instead of opening its panel. */
    public abstract AbsPanelCallerService.FirstClickDeal generateFirstDeviceClickDeal();
}
