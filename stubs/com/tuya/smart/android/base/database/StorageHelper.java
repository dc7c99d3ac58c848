// Stands in for the vendor smart-home SDK's key-value storage: the app's shared preferences ("sdk_storage").
package com.tuya.smart.android.base.database;

import android.content.SharedPreferences;

import com.tuya.smart.api.MicroContext;

public final class StorageHelper {
    private StorageHelper() {}

    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences("sdk_storage", 0);
    }

    public static boolean getBooleanValue(String key) { return prefs().getBoolean(key, false); }

    public static int getIntValue(String key, int defaultValue) { return prefs().getInt(key, defaultValue); }

    public static void setBooleanValue(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }

    public static void setIntValue(String key, int value) { prefs().edit().putInt(key, value).apply(); }

    public static void setStringValue(String key, String value) { prefs().edit().putString(key, value).apply(); }
}
