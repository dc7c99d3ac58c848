// Stands in for the family bundle (not here): its service hands out the bundle's own home proxy (HomeProxyImpl),
// kept on the home the app holds as current (the AbsBizBundleFamilyService it registers).
package com.tuya.smart.standin;

import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.IHomeProxy;
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyDefaultGetter;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.commonbiz.family.proxy.HomeProxyImpl;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class Family extends AbsFamilyService {
    private final HomeProxyImpl proxy = new HomeProxyImpl();
    private long homeId = -1;

    @Override
    public synchronized IHomeProxy getHomeProxy() {
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        long current = family == null ? -1 : family.getCurrentHomeId();
        if (current != homeId) {
            proxy.clearCurrentHome();
            if (current > 0) proxy.createAndSetNewHome(current);
            homeId = current;
        }
        return proxy;
    }

    private final List<OnCurrentFamilyDefaultGetter> getters = new ArrayList<>();

    private long seenHomeId;

    /** The current home's id; when it differs from the one last seen, the shift observers hear of the switch. */
    @Override
    public long getCurrentHomeId() {
        AbsBizBundleFamilyService family = MicroContext.findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        long id = family == null ? 0 : Math.max(family.getCurrentHomeId(), 0);
        boolean shifted;
        synchronized (this) {
            shifted = seenHomeId != 0 && id != seenHomeId;
            seenHomeId = id;
        }
        if (shifted) for (OnFamilyChangeExObserver2 observer : shiftObservers) observer.onFamilyShift(id, getCurrentHomeName());
        return id;
    }

    /** The toolbar's home switch: the app's own toolbar shows the home, so there is nothing to update. */
    @Override
    public void updateToolbar(boolean show) {
    }

    @Override
    public String getCurrentHomeName() {
        StandInStore s = StandInStore.get();
        synchronized (s) {
            StandInStore.Home home = s.homes.get(getCurrentHomeId());
            return home == null ? null : home.name;
        }
    }

    /** Tells the getter the current home (id and name) when the SDK answers, unless it was cancelled before. */
    @Override
    public synchronized void requestCurrentFamilyInfo(OnCurrentFamilyDefaultGetter getter, boolean isNetAvailable) {
        getters.add(getter);
        StandInStore s = StandInStore.get();
        s.run(() -> {
            long id = getCurrentHomeId();
            StandInStore.Home home = s.homes.get(id);
            boolean asked;
            synchronized (this) { asked = getters.contains(getter); }
            if (asked) getter.onCurrentFamilyInfoGet(id, home == null ? null : home.name);
        });
    }

    @Override
    public synchronized void cancelRequestCurrentFamilyInfo(OnCurrentFamilyDefaultGetter getter) {
        getters.remove(getter);
    }

    /** The current home's detail from the SDK (never the local cache here). */
    @Override
    public void getHomeDetail(ITuyaHomeResultCallbackEx callback, boolean isNeedLocalData) {
        TuyaHomeSdk.newHomeInstance(getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                callback.onSuccess(bean, false);
                for (OnFamilyDetailObserver observer : detailObservers) observer.onGetCurrentFamilyDetail(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) { callback.onError(errorCode, errorMsg); }
        });
    }
}
