// Stands in for the vendor smart-home SDK: base of the services that bundles find by interface name.
package com.tuya.smart.api.service;

import android.content.Context;

public abstract class MicroService {
    /** The application, attached when the registry first hands the service out. */
    protected Context mBase;

    public void onDestroy() {}

    /** Called once, when the registry first hands the service out. */
    public void onCreate() {}
}
