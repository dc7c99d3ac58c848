// Stands in for the vendor intelligence bundle's helper: whether the app has the smart-service mini programs
// (the pack config's "is_support_intelligence"; none here) and opening the energy one.
package com.tuya.smart.intelligence.api;

import android.app.Activity;

import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.tuyapackconfig.PackConfig;

public final class SmartServiceHelper {
    private SmartServiceHelper() {}

    public static boolean isSupportIntelligence() {
        return PackConfig.INSTANCE.getBoolean("is_support_intelligence", false);
    }

    /** Opens the energy mini program (route "energy_mini_program"; none is in this build). */
    public static void startEnergyMiniProgram(Activity activity) {
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "energy_mini_program"));
    }
}
