// Stands in for the vendor home bundle's helper: whether the app's language differs from the one it had the last
// time this was asked (kept in the app's preferences).
package com.tuya.smart.homepage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class LangChangeDetector {
    private LangChangeDetector() {}

    public static boolean isLanguageChanged(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("home_lang_detector", Context.MODE_PRIVATE);
        String now = Locale.getDefault().toLanguageTag();
        String before = prefs.getString("lang", null);
        prefs.edit().putString("lang", now).apply();
        return before != null && !before.equals(now);
    }
}
