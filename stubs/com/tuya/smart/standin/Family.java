// Stands in for the family bundle (not here): its service hands out the bundle's own home proxy (HomeProxyImpl),
// kept on the home the app holds as current (the AbsBizBundleFamilyService it registers).
package com.tuya.smart.standin;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.IHomeProxy;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.commonbiz.family.proxy.HomeProxyImpl;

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
}
