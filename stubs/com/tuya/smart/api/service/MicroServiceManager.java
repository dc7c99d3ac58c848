// Stands in for the vendor smart-home SDK: the registry of bundle services (state in StandInStore; the
// bundle configuration in Bundles).
package com.tuya.smart.api.service;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.standin.Bundles;
import com.tuya.smart.standin.StandInStore;

public class MicroServiceManager {
    public static MicroServiceManager getInstance() {
        return MicroContext.getServiceManager();
    }

    /** The service registered or configured under that interface name, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String name) {
        StandInStore s = StandInStore.get();
        synchronized (s) {
            Object service = Bundles.service(s, name);
            if (service instanceof MicroService && ((MicroService) service).mBase == null) {
                ((MicroService) service).mBase = s.app;
                ((MicroService) service).onCreate();
            }
            return (T) service;
        }
    }
}
