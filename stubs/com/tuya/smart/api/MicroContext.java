// Stands in for the vendor smart-home SDK: the application and service registry its bundles share.
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.standin.StandInStore;

public final class MicroContext {
    private MicroContext() {}

    public static Application getApplication() {
        return StandInStore.get().app;
    }

    public static MicroServiceManager getServiceManager() {
        return Services.MANAGER;
    }

    public static <T> T findServiceByInterface(String name) {
        return Services.MANAGER.findServiceByInterface(name);
    }

    private static final class Services {
        static final MicroServiceManager MANAGER = new MicroServiceManager();
    }
}
