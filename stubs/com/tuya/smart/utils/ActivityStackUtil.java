// Stands in for the vendor UI kit's activity stack: the activity in front (the one the navigation stand-in tracks).
package com.tuya.smart.utils;

import android.app.Activity;

import com.arasthel.navigation.AppNavigator;

public final class ActivityStackUtil {
    private ActivityStackUtil() {}

    public static Activity getForeActivity() {
        return AppNavigator.INSTANCE.getCurrentActivity();
    }
}
