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

    /** Observers of the current home's switches (told by the service when it sees the current home change). */
    protected final java.util.List<OnFamilyChangeExObserver2> shiftObservers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void registerFamilyShiftObserver(OnFamilyChangeExObserver2 observer) {
        if (!shiftObservers.contains(observer)) shiftObservers.add(observer);
    }

    public void unRegisterFamilyShiftObserver(OnFamilyChangeExObserver2 observer) {
        shiftObservers.remove(observer);
    }

    /** Whether the home toolbar shows the home switch (it does while the user has a home). */
    public abstract void updateToolbar(boolean show);
}
