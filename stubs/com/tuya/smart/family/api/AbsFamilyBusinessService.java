// Stands in for the vendor family bundle's business API (none configured here): home completion and leaving,
// and whether its no-home page is in front.
package com.tuya.smart.family.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.family.api.listener.OnFamilyCompleteListener;
import com.tuya.smart.family.api.listener.OnLeaveFamilyListener;

public abstract class AbsFamilyBusinessService extends MicroService {
    public abstract void registerFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void unregisterFamilyCompleteListener(OnFamilyCompleteListener listener);

    public abstract void registerLeaveFamilyListener(OnLeaveFamilyListener listener);

    public abstract void unregisterLeaveFamilyListener(OnLeaveFamilyListener listener);

    public abstract boolean noFamilyActivityInTop();

    /** The rule telling the default home made for the user from the homes the user set up. */
    public abstract IDefaultFamilyLogic obtainDefaultFamilyLogic(android.content.Context context);
}
