// Stands in for the vendor smart-home SDK: its plain key/value store (the app's shared preferences).
package com.tuya.smart.android.base.utils;

import android.content.Context;

import com.tuya.smart.api.MicroContext;

public final class PreferencesUtil {
    private PreferencesUtil() {}

    public static void set(String key, String value) {
        MicroContext.getApplication().getSharedPreferences("ty_preferences", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        MicroContext.getApplication().getSharedPreferences("ty_preferences", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return MicroContext.getApplication().getSharedPreferences("ty_preferences", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /** The value kept under that key, or null. */
    public static String getString(String key) {
        return MicroContext.getApplication().getSharedPreferences("ty_preferences", Context.MODE_PRIVATE).getString(key, null);
    }
}
