/*
 * Persists login credentials and saved Wi-Fi passwords in an EncryptedSharedPreferences file. Keys
 * are encrypted with AES-256-SIV and values with AES-256-GCM, under a master key kept in the
 * Android keystore. Each value is serialized to JSON with Jackson, stored under a fixed key, and
 * decoded again on read. Writes use apply, so they return before the data reaches disk.
 */
package com.tordeto.create.data.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

class SecureKeyStoreImpl(
    context: Context
) : SecureKeyStore {

    companion object {
        const val CREDENTIALS = "login_credentials"
        const val WIFI_PASSWORDS = "wifi_connections"
    }

    /**
     * This is created eagerly at construction, so building the class opens the keystore and the
     * encrypted file, and it can throw if either fails.
     */
    private val sharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            "credentials",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * The Kotlin module lets Jackson build data classes such as LoginCredentials through their
     * constructors.
     */
    private val mapper = ObjectMapper().registerKotlinModule()

    override fun setCredentials(loginCredentials: LoginCredentials?) {
        // A null argument removes the stored entry instead of writing a JSON null.
        loginCredentials?.let {
            val json = mapper.writeValueAsString(loginCredentials)
            sharedPreferences.edit().putString(CREDENTIALS, json).apply()
        } ?: run {
            sharedPreferences.edit().remove(CREDENTIALS).apply()
        }
    }

    override fun getCredentials(): LoginCredentials? {
        return sharedPreferences.getString(CREDENTIALS, null)?.let {
            mapper.readValue(it)
        }
    }

    override fun getSavedWifiPasswords(): Map<String, String> {
        return sharedPreferences.getString(WIFI_PASSWORDS, null)?.let {
            // Returns an empty map when nothing has been saved yet.
            mapper.readValue(it)
        } ?: mapOf()
    }

    override fun setSavedWifiPasswords(passwords: Map<String, String>) {
        val json = mapper.writeValueAsString(passwords)
        sharedPreferences.edit().putString(WIFI_PASSWORDS, json).apply()
    }

    override fun clear() {
        // Removes every entry in this encrypted file, both credentials and Wi-Fi passwords.
        sharedPreferences.edit().clear().apply()
    }
}
