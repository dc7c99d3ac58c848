// Stands in for the vendor UI kit's preferences helper: the app's shared preferences ("stencil_preferences").
package com.tuyasmart.stencil.utils;

import android.content.SharedPreferences;

import com.tuya.smart.api.MicroContext;

public final class PreferencesUtil {
    private PreferencesUtil() {}

    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences("stencil_preferences", 0);
    }

    public static boolean getBoolean(String key) { return prefs().getBoolean(key, false); }

    public static String getString(String key) { return prefs().getString(key, null); }

    public static void set(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }

    public static void set(String key, String value) { prefs().edit().putString(key, value).apply(); }
}
