// Stands in for the vendor family bundle's toolbar service (found by interface; none is registered
// in the stand-in's service table, so the scene tab shows the user's picture).
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsFamilyToolBarService extends MicroService {
    /** Whether toolbars show the home's name instead of the user's picture. */
    public abstract boolean isToolbarShowFamilyName();

    public abstract void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer);

    public abstract void unRegisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer);
}
