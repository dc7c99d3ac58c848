/*
 * Declares the read and write operators a preference-backed property delegate supplies, and
 * factory functions that each build a GenericPrefDelegate for one stored type, passing on the
 * preferences, the key, the default and a StorableType tag.
 */
package com.tordeto.create.utils

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * A property delegate stored in SharedPreferences under prefKey, or under the property name when
 * prefKey is null.
 */
abstract class PrefDelegate<T>(val prefKey: String?) {
    /**
     * The operator modifiers let subclasses be used with `by`; thisRef is the object that owns the
     * property.
     */
    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T
    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
}

/**
 * Reads of a key that was never written give defaultValue, which is false here.
 */
fun booleanPref(sharedPreferences: SharedPreferences, prefKey: String? = null, defaultValue: Boolean = false) =
    GenericPrefDelegate(sharedPreferences, prefKey, defaultValue, StorableType.Boolean)

fun intPref(sharedPreferences: SharedPreferences, prefKey: String? = null, defaultValue: Int = 0) =
    GenericPrefDelegate(sharedPreferences, prefKey, defaultValue, StorableType.Int)

fun longPref(sharedPreferences: SharedPreferences, prefKey: String? = null, defaultValue: Long = 0L) =
    GenericPrefDelegate(sharedPreferences, prefKey, defaultValue, StorableType.Long)

/**
 * This is the only factory whose default may be null.
 */
fun stringPref(sharedPreferences: SharedPreferences, prefKey: String? = null, defaultValue: String? = null) =
    GenericPrefDelegate(sharedPreferences, prefKey, defaultValue, StorableType.String)

/**
 * setOf() makes the default an empty read-only set.
 */
fun stringSetPref(sharedPreferences: SharedPreferences, prefKey: String? = null, defaultValue: Set<String> = setOf()) =
    GenericPrefDelegate(sharedPreferences, prefKey, defaultValue, StorableType.StringSet)
