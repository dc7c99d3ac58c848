package com.tordeto.create.utils

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Delegate that handles the following value types: `String`, `StringSet`, `Int`, `Float`, `Long`,
 * `Boolean`. Setting its value calls `apply()` on `SharedPreferences.Editor`. If the type is
 * not one of those it leads to undefined behaviour.
 *
 * You should provide the default value when instantiating it.
 */
class GenericPrefDelegate<T>(
    private val sharedPreferences: SharedPreferences,
    prefKey: String? = null,
    private val defaultValue: T,
    val type: StorableType
): PrefDelegate<T>(prefKey) {

    /**
     * The key is prefKey when set, otherwise the property name. A value stored earlier under this
     * key with another type makes the getter throw ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return when(type) {
            StorableType.String -> sharedPreferences.getString(prefKey ?: property.name, defaultValue as String?)
            StorableType.StringSet -> sharedPreferences.getStringSet(prefKey ?: property.name, defaultValue as Set<String>)
            // Int, Float, Long and Boolean need a non-null default; a null default fails on the
            // cast.
            StorableType.Int -> sharedPreferences.getInt(prefKey ?: property.name, defaultValue as Int)
            StorableType.Float -> sharedPreferences.getFloat(prefKey ?: property.name, defaultValue as Float)
            StorableType.Long -> sharedPreferences.getLong(prefKey ?: property.name, defaultValue as Long)
            StorableType.Boolean -> sharedPreferences.getBoolean(prefKey ?: property.name, defaultValue as Boolean)
        } as T
    }

    @SuppressLint("CommitPrefEdits")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = sharedPreferences.edit()
        @Suppress("UNCHECKED_CAST")
        when(type) {
            StorableType.String -> editor.putString(prefKey ?: property.name, value as String?)
            StorableType.StringSet -> editor.putStringSet(prefKey ?: property.name, value as Set<String>)
            StorableType.Int -> editor.putInt(prefKey ?: property.name, value as Int)
            StorableType.Float -> editor.putFloat(prefKey ?: property.name, value as Float)
            StorableType.Long -> editor.putLong(prefKey ?: property.name, value as Long)
            StorableType.Boolean -> editor.putBoolean(prefKey ?: property.name, value as Boolean)
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // write failures are not reported.
        editor.apply()
    }
}
