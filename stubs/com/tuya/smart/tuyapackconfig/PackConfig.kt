// Stands in for the vendor pack config (absent from the repo): the app's packaged settings by key
// (StandInStore.packConfig), else the caller's default.
package com.tuya.smart.tuyapackconfig

import com.tuya.smart.standin.StandInStore

object PackConfig {
    fun getString(key: String, defaultValue: String): String {
        val store = StandInStore.get()
        return synchronized(store) { store.packConfig[key] } ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val store = StandInStore.get()
        return synchronized(store) { store.packConfig[key] }?.toBoolean() ?: defaultValue
    }
}
