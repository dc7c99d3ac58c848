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

    /** Observers told only of the current home's switches (heard through the shift observers). */
    private final java.util.Map<OnFamilyChangeObserver, OnFamilyChangeExObserver2> changeObservers = new java.util.concurrent.ConcurrentHashMap<>();

    public void registerFamilyShiftObserver(OnFamilyChangeObserver observer) {
        if (changeObservers.containsKey(observer)) return;
        OnFamilyChangeExObserver2 shift = new OnFamilyChangeExObserver2() {
            @Override public void onFamilyShift(long familyId, String familyName) { observer.onFamilyShift(familyId, familyName); }
            @Override public void onNotifyNoneFamily() {}
            @Override public void onNotifyNoneFamily(boolean whenFamilyRemove) {}
            @Override public void onCurrentFamilyRemoved(long familyId, String familyName, boolean byCurrentUser) {}
            @Override public void onNotifyAvailableFamiliesChanged(java.util.List<com.tuya.smart.home.sdk.bean.HomeBean> families, com.tuya.smart.home.sdk.bean.HomeBean currentHome) {}
            @Override public void onCurrentFamilyNameChanged(String familyName) {}
        };
        changeObservers.put(observer, shift);
        registerFamilyShiftObserver(shift);
    }

    public void unRegisterFamilyShiftObserver(OnFamilyChangeObserver observer) {
        OnFamilyChangeExObserver2 shift = changeObservers.remove(observer);
        if (shift != null) unRegisterFamilyShiftObserver(shift);
    }
}
