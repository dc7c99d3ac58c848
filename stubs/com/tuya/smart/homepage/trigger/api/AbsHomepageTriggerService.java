// Stands in for the home bundle's trigger API (no trigger service is configured here): listeners of the home
// fragment's lifecycle and of its tab changes.
package com.tuya.smart.homepage.trigger.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;
import com.tuya.smart.homepage.trigger.api.listener.ITabChangedListener;

public abstract class AbsHomepageTriggerService extends MicroService {
    public abstract void registerLifecycleListener(ILifecycleListener listener);

    public abstract void unregisterLifecycleListener(ILifecycleListener listener);

    public abstract void registerTabChangedListener(ITabChangedListener listener);

    public abstract void unregisterTabChangedListener(ITabChangedListener listener);

    /** Callbacks told the home screen's permission results. */
    public abstract void registerRequestPermissionsResultCallback(com.tuya.smart.homepage.trigger.api.listener.PermissionResultCallback callback);

    public abstract void unregisterRequestPermissionsResultCallback(com.tuya.smart.homepage.trigger.api.listener.PermissionResultCallback callback);
}
