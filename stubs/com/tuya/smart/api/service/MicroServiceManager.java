// Stands in for the vendor smart-home SDK: the registry of bundle services (state in StandInStore).
package com.tuya.smart.api.service;

import com.tuya.smart.standin.StandInStore;

public class MicroServiceManager {
    /** The service registered under that interface name, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String name) {
        StandInStore s = StandInStore.get();
        synchronized (s) {
            Object service = s.services.get(name);
            if (service instanceof MicroService && ((MicroService) service).mBase == null) ((MicroService) service).mBase = s.app;
            return (T) service;
        }
    }
}
