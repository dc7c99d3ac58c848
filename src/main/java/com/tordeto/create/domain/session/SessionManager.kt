/*
 * Declares the app's session contract. It covers authentication state with the current user and
 * token, and guest mode with its country, deep link and cookies. It also covers email/password and
 * soft login, registration, logout and refresh, a separate Tuya login, and stored push settings
 * and hit counters. Calls that may go to the network suspend, while plain state queries and stores
 * do not.
 */
package com.tordeto.create.domain.session

import com.tordeto.create.data.api.common.requests.RegisterRequest
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig
import com.tordeto.create.utils.DeepLinkType

interface SessionManager {
    fun isAuthenticated(): Boolean
    /**
     * Mutable, so profile sources such as ProfileDataSourceImpl write fetched profiles back here.
     */
    var currentUser: UserSession?
    var token: AuthToken?
    fun getCountryCode(): String?
    fun updateGuestCookies(cookies: String?)
    fun isGuestLogin(): Boolean
    fun isTuyaLoggedIn(): Boolean
    val guestCountryCode: String?

    fun guestLogin(country: String)
    fun storeGuestDeepLink(link: DeepLinkType?)
    val guestDeepLink: DeepLinkType?
    fun resetGuestDeepLink()
    val guestEcommerceCookies: String?
    suspend fun resetPassword(email: String, country: String)
    suspend fun replacePassword(password: String)

    suspend fun login(email: String, password: String, country: String)
    fun isSoftLogin(): Boolean

    suspend fun softLogin(email: String, password: String, country: String)

    suspend fun refreshBySoftLogin()

    suspend fun register(credentials: RegisterRequest)

    suspend fun logout()
    suspend fun refreshSession()

    suspend fun tuyaLogin(forceLogin: Boolean)
    fun savePushNotificationsConfig(pushConfig: NotificationsConfig.Config)
    fun loadPushNotificationsConfig(): NotificationsConfig.Config
    fun incrementWizardCloseHits(): Int
    fun incrementRequestUserRatingHits(): Int
    fun loadWizardCloseHits(): Int
    fun loadRequestUserRatingHits(): Int
}
