// Stands in for the vendor smart-home SDK: its app-wide key/value store (the app's shared preferences).
package com.tuya.smart.android.sec.storage

import android.content.Context
import com.tuya.smart.api.MicroContext

object TYSecurityPreferenceGlobalUtil {
    private fun preferences() = MicroContext.getApplication().getSharedPreferences("ty_security_global", Context.MODE_PRIVATE)

    @JvmStatic
    fun set(key: String, value: String?) {
        preferences().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun set(key: String, value: Boolean) {
        preferences().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String): String? = preferences().getString(key, null)

    @JvmStatic
    fun getBoolean(key: String): Boolean = preferences().getBoolean(key, false)
}
