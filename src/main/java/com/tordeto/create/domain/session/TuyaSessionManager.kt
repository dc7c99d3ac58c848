package com.tordeto.create.domain.session

interface TuyaSessionManager {
    fun isLoggedIn(): Boolean

    /**
     * Login into Tuya backend.
     *
     * @param username User name.
     * @param password Encoded password.
     * @param country Account country.
     */
    suspend fun login(username: String, password: String, country: String)

    suspend fun logout()
}
