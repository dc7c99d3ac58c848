/*
 * Declares encrypted storage for login credentials and Wi-Fi passwords; passing null to
 * setCredentials removes the saved credentials.
 */
package com.tordeto.create.data.storage

interface SecureKeyStore {
    fun setCredentials(loginCredentials: LoginCredentials?)
    fun getCredentials(): LoginCredentials?
    fun getSavedWifiPasswords(): Map<String, String>
    fun setSavedWifiPasswords(passwords: Map<String, String>)
    fun clear()
}
