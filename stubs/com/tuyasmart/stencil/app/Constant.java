// Stands in for the vendor UI kit's constants and activity helper: finishes the open activities above the one
// named (from the front one down, as the navigation stand-in tracks them).
package com.tuyasmart.stencil.app;

import android.app.Activity;

import com.arasthel.navigation.AppNavigator;

public final class Constant {
    private Constant() {}

    public static void finishOtherActivity(String localClassName) {
        Activity a = AppNavigator.INSTANCE.getCurrentActivity();
        while (a != null && !a.isFinishing() && !a.getLocalClassName().equals(localClassName)) {
            a.finish();
            a = AppNavigator.INSTANCE.getCurrentActivity();
        }
    }

    /** Leaves the app: finishes every open activity, the front one first. */
    public static void exitApplication() {
        Activity a = AppNavigator.INSTANCE.getCurrentActivity();
        while (a != null && !a.isFinishing()) {
            a.finish();
            a = AppNavigator.INSTANCE.getCurrentActivity();
        }
    }
}
