// Stands in for the family bundle's service API (the bundle is not here; standin/Family serves it).
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsFamilyService extends MicroService {
    public abstract IHomeProxy getHomeProxy();

    /** 0 while no home is current. */
    public abstract long getCurrentHomeId();

    public abstract void requestCurrentFamilyInfo(OnCurrentFamilyDefaultGetter getter, boolean isNetAvailable);

    public abstract void cancelRequestCurrentFamilyInfo(OnCurrentFamilyDefaultGetter getter);

    public abstract void getHomeDetail(ITuyaHomeResultCallbackEx callback, boolean isNeedLocalData);
}
