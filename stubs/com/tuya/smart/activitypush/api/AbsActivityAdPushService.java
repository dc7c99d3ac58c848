// Stands in for the vendor activity-push bundle's service (found by interface; none is registered
// in the stand-in's service table, so callers skip it).
package com.tuya.smart.activitypush.api;

import android.app.Activity;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsActivityAdPushService extends MicroService {
    /** Tells the bundle the user entered [tab], so it may show the tab's campaign. */
    public abstract void changeTab(AdTabEnum tab, Activity activity);
}
