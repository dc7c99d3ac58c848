// Stands in for the vendor home bundle's API: the home security entry's part in the home fragment's lifecycle and tab changes.
package com.tuya.smart.homepage.security.api;

import android.app.Activity;

import com.tuya.smart.homepage.trigger.api.impl.DefaultLifecycleListener;
import com.tuya.smart.homepage.trigger.api.listener.ITabChangedListener;

public abstract class AbsHomeSecurityLogic extends DefaultLifecycleListener implements ITabChangedListener {
    public abstract void onTabEnter(Activity activity);

    public abstract void onTabLeave(Activity activity);
}
