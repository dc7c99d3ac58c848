/*
 * Stores a value of any type in SharedPreferences as a JSON string, using Jackson with the Kotlin
 * module and a TypeReference so generic types such as lists read back with their element type.
 */
package com.tordeto.create.utils

import android.content.SharedPreferences
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import kotlin.reflect.KProperty

class SerializablePrefDelegate<T> (
    private val sharedPreferences: SharedPreferences,
    prefKey: String? = null,
    private val defaultValue: T?,
    private val typeReference: TypeReference<T>
): PrefDelegate<T?>(prefKey) {
    private val mapper = ObjectMapper().registerKotlinModule()
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        // A missing key returns null, not defaultValue; defaultValue is used only when the stored
        // text fails to parse.
        val serialized = sharedPreferences.getString(prefKey, null) ?: return null
        return try {
            mapper.readValue(serialized, typeReference)
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Serialization failures are printed and dropped, so the stored string stays as it was;
        // apply() saves asynchronously.
        try {
            val serialized = mapper.writeValueAsString(value)
            sharedPreferences.edit().putString(prefKey, serialized).apply()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
