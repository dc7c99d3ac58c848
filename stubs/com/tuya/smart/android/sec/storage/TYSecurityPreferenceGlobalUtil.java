// Stands in for the vendor smart-home SDK's secure global preferences: the app's private shared preferences
// ("sdk_secure_global").
package com.tuya.smart.android.sec.storage;

import android.content.SharedPreferences;

import com.tuya.smart.api.MicroContext;

public final class TYSecurityPreferenceGlobalUtil {
    private TYSecurityPreferenceGlobalUtil() {}

    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences("sdk_secure_global", 0);
    }

    public static int getInt(String key) { return prefs().getInt(key, 0); }

    public static boolean getBoolean(String key) { return prefs().getBoolean(key, false); }

    public static void set(String key, int value) { prefs().edit().putInt(key, value).apply(); }

    public static void set(String key, String value) { prefs().edit().putString(key, value).apply(); }
}
