// Stands in for the vendor login bundle's API (none configured here): told when the user logs in or out.
package com.tuya.smart.commonbiz.api.login;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsLoginEventService extends MicroService {
    public interface LoginEventCallback {
        void onLogin();

        void onLogout();
    }

    public abstract void registerLoginEventCallbacks(LoginEventCallback callback);

    public abstract void unregisterLoginEventCallbacks(LoginEventCallback callback);
}
