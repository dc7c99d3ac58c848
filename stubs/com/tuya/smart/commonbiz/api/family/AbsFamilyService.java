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

    /** The current home's name, or null. */
    public abstract String getCurrentHomeName();

    /** Observers told the current home's detail each time it is loaded (getHomeDetail). */
    protected final java.util.List<OnFamilyDetailObserver> detailObservers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void registerFamilyDetailObserver(OnFamilyDetailObserver observer) {
        if (!detailObservers.contains(observer)) detailObservers.add(observer);
    }

    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver observer) {
        detailObservers.remove(observer);
    }
}
