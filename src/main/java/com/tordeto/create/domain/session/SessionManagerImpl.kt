/*
 * Keeps the app's signed-in state in step across the backend API, the Tuya SDK session, the
 * persisted token and the secure credential store. Full login and soft login both clear WebView
 * cookies, call the API, store the token and user, save the credentials in the background, refresh
 * config and drop any guest state. Only full login also sets up push analytics, crash reporting
 * and notifications. Guest mode is a separate in-memory state that any login or logout clears.
 * Stored credentials let refreshSession and refreshBySoftLogin repeat a login without user input.
 */
package com.tordeto.create.domain.session

import android.webkit.CookieManager
import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.data.api.common.requests.RegisterRequest
import com.tordeto.create.data.storage.LoginCredentials
import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig
import com.tordeto.create.usecases.config.AcceptTermsAndPrivacyInteractor
import com.tordeto.create.usecases.config.RefreshConfigInteractor
import com.tordeto.create.utils.CrashlyticsWrapper
import com.tordeto.create.utils.DeepLinkType
import com.tordeto.create.utils.NotificationsHandler
import com.tuya.smart.home.sdk.TuyaHomeSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionManagerImpl(
    private val apiClient: APIClient,
    private val tuyaSessionManager: TuyaSessionManager,
    private val persistor: UserPersistor,
    private val secureKeyStore: SecureKeyStore,
    private val refreshConfigInteractor: RefreshConfigInteractor,
    private val acceptTermsAndPrivacyInteractor: AcceptTermsAndPrivacyInteractor,
    private val analyticsManager: AnalyticsManager,
    private val cookieManager: CookieManager,
    private val notificationsHandler: NotificationsHandler,
) : SessionManager {
    /**
     * Held only in memory, while the token is read from and written to the persistor, so after a
     * restart the token can exist with no user until a login or refresh runs.
     */
    override var currentUser: UserSession? = null

    override var token: AuthToken?
        get() = persistor.token
        set(value) { persistor.token = value }

    /**
     * Background scope for credential-store work; its jobs are fire-and-forget and are not
     * cancelled by this class.
     */
    private val safeScope by lazy { CoroutineScope(Dispatchers.Default) }

    /**
     * False when no token is stored; otherwise the token's own isValid check decides.
     */
    override fun isAuthenticated(): Boolean =
        token.let { it != null && it.isValid() }

    override fun isTuyaLoggedIn(): Boolean = tuyaSessionManager.isLoggedIn()

    override suspend fun tuyaLogin(forceLogin: Boolean) {
        // With no currentUser nothing happens, even when forceLogin is true, because the Tuya
        // credentials come from the user session.
        if (!tuyaSessionManager.isLoggedIn() || forceLogin) {
            currentUser?.let {
                tuyaSessionManager.login(
                    it.tuyaUsername,
                    it.tuyaPassword,
                    it.tuyaCountry,
                )
            }
        }
    }

    override suspend fun login(
        email: String,
        password: String,
        country: String,
    ) {
        // WebView cookies are wiped before the request, but guestEcommerceCookies are still passed
        // in, since resetGuestLogin clears them only after the call.
        clearSessionCookie()

        val response = apiClient.login(email, password, country, guestEcommerceCookies)
        token = AuthToken.fromResponse(response.token)
        currentUser = UserSession.fromResponse(response.user)

        // Launched without waiting, so login can return before the credentials are written.
        safeScope.launch {
            secureKeyStore.setCredentials(
                LoginCredentials(
                    email,
                    password,
                    country,
                ),
            )
        }
        refreshConfigInteractor.refresh()
        softLogin = false
        resetGuestLogin()

        // Reads the push config under the new user's key, which is why this runs after currentUser
        // is assigned.
        currentUser?.let {
            val pushConfig = persistor.loadPushNotificationsConfig(currentUserPushConfigId())
            analyticsManager.logUserProperty(
                propertyName = NotificationsConfig.Config.fcmPropertyName,
                value = NotificationsConfig.Config.getFormattedString(pushConfig),
            )
        }

        currentUser?.ecommerceId?.let { CrashlyticsWrapper.setUserId(it) }
        if (!CrashlyticsWrapper.isTesting) {
            val tuyaUser =
                TuyaHomeSdk.getUserInstance().user
            // Records an empty string when the Tuya SDK has no user, and skips the key entirely
            // when Crashlytics is in testing mode.
            CrashlyticsWrapper.setCustomKey("tuya_id", tuyaUser?.uid ?: "")
        }

        analyticsManager.log(AnalyticsEvent.Login)

        analyticsManager.userId = currentUser?.ecommerceId
        analyticsManager.logUserProperty("user_country", currentUser?.country)

        notificationsHandler.enable()
    }

    override suspend fun softLogin(
        email: String,
        password: String,
        country: String,
    ) {
        clearSessionCookie()

        // Unlike login, sends no guest cookies and skips push analytics, Crashlytics ids and
        // notification enabling.
        val response = apiClient.softLogin(email, password, country)
        token = AuthToken.fromResponse(response.token)
        currentUser = UserSession.fromResponse(response.user)

        safeScope.launch {
            secureKeyStore.setCredentials(
                LoginCredentials(
                    email,
                    password,
                    country,
                ),
            )
        }

        refreshConfigInteractor.refresh()
        // Marks the session as soft until a full login or logout resets the flag to false.
        softLogin = true
        resetGuestLogin()

        analyticsManager.log(AnalyticsEvent.Login)
        analyticsManager.userId = currentUser?.ecommerceId
        analyticsManager.logUserProperty("user_country", currentUser?.country)
    }

    private var guestLogin: Boolean = false
    override fun isGuestLogin() = guestLogin
    override var guestCountryCode: String? = null
    private var softLogin: Boolean = false
    override fun isSoftLogin() = softLogin
    override var guestDeepLink: DeepLinkType? = null
    override var guestEcommerceCookies: String? = null

    /**
     * Sets only in-memory flags and calls no API; getCountryCode returns this country while guest
     * mode is on.
     */
    override fun guestLogin(country: String) {
        guestCountryCode = country
        guestLogin = true

        analyticsManager.log(AnalyticsEvent.GuestLogin)
        analyticsManager.logUserProperty("user_country", country)
    }

    override fun storeGuestDeepLink(link: DeepLinkType?) {
        guestDeepLink = link
    }

    override fun resetGuestDeepLink() {
        guestDeepLink = null
    }

    override fun updateGuestCookies(cookies: String?) {
        guestEcommerceCookies = cookies
    }

    override suspend fun register(request: RegisterRequest) {
        // acceptTermsAndPrivacyInteractor.accept is reached only if register and the following
        // login both complete without throwing.
        apiClient.register(request)
        analyticsManager.log(AnalyticsEvent.Register)
        login(request.email, request.password, request.country)
        acceptTermsAndPrivacyInteractor.accept()
    }

    override suspend fun resetPassword(
        email: String,
        country: String,
    ) {
        apiClient.resetPassword(email, country)
    }

    override suspend fun refreshSession() {
        // Reading on safeScope's context runs the lookup on the Default dispatcher; an empty store
        // throws LoginCredentialsNotFoundError instead of attempting a login.
        val credentials =
            withContext(safeScope.coroutineContext) {
                secureKeyStore.getCredentials()
            } ?: throw LoginCredentialsNotFoundError
        login(credentials.email, credentials.password, credentials.country)
    }

    override suspend fun refreshBySoftLogin() {
        val credentials =
            withContext(safeScope.coroutineContext) {
                secureKeyStore.getCredentials()
            } ?: throw LoginCredentialsNotFoundError
        softLogin(credentials.email, credentials.password, credentials.country)
    }

    override suspend fun replacePassword(password: String) {
        // Keeps the stored email and country and swaps only the password; with no stored
        // credentials nothing is saved.
        secureKeyStore.getCredentials()?.let {
            val newCredentials = it.copy(password = password)

            safeScope.launch {
                secureKeyStore.setCredentials(newCredentials)
            }
        }
    }

    override suspend fun logout() {
        currentUser = null
        softLogin = false
        resetGuestLogin()

        // Remote logout failures must not keep the local session alive
        runCatching {
            tuyaSessionManager.logout()
        }
        runCatching {
            apiClient.logout()
        }

        // Clearing the credential store is not awaited, unlike persistor.clear below, which runs
        // in line.
        safeScope.launch {
            secureKeyStore.clear()
        }

        persistor.clear()
        clearSessionCookie()

        analyticsManager.userId = null

        notificationsHandler.disable()
    }

    override fun getCountryCode(): String? =
        if (guestLogin) {
            guestCountryCode
        } else {
            currentUser?.country
        }

    override fun loadPushNotificationsConfig(): NotificationsConfig.Config = persistor.loadPushNotificationsConfig(currentUserPushConfigId())

    override fun savePushNotificationsConfig(pushConfig: NotificationsConfig.Config) =
        persistor.savePushNotificationsConfig(
            currentUserPushConfigId(),
            pushConfig,
        )

    override fun loadWizardCloseHits(): Int = persistor.loadWizardCloseHits(wizardCloseHitsId)

    override fun incrementWizardCloseHits(): Int = persistor.incrementWizardCloseHits(wizardCloseHitsId)

    override fun loadRequestUserRatingHits(): Int = persistor.loadWizardCloseHits(requestUserRatingHitsId)

    override fun incrementRequestUserRatingHits(): Int = persistor.incrementRequestUserRatingHits(requestUserRatingHitsId)

    private fun resetGuestLogin() {
        guestLogin = false
        guestCountryCode = null
        guestEcommerceCookies = null
    }

    /**
     * With ecommerceId 42 and country es this gives 42_es; with no current user both parts
     * interpolate as null, giving null_null.
     */
    private fun currentUserPushConfigId(): String = "${currentUser?.ecommerceId}_${currentUser?.country}"

    private val wizardCloseHitsId: String
        get() = "WZD_HIT_${currentUserPushConfigId()}"

    private val requestUserRatingHitsId: String
        get() = "USR_RT_HIT_${currentUserPushConfigId()}"

    private fun clearSessionCookie() {
        // Clears persistent and session cookies, then flush writes the change to storage; the null
        // callbacks mean nothing waits for completion.
        cookieManager.removeAllCookies(null)
        cookieManager.removeSessionCookies(null)
        cookieManager.flush()
    }
}
