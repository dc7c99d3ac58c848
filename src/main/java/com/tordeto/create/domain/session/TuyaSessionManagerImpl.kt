/*
 * Wraps the Tuya home SDK's callback-based email login and logout as suspend functions that throw
 * TuyaAuthError when the SDK reports an error. isLoggedIn combines the SDK's own login flag with a
 * local flag that a failed login sets. The first time login runs, a persisted marker decides
 * whether an SDK session that already exists is logged out first. The marker is then set before
 * the login attempt, so this check happens only once.
 */
package com.tordeto.create.domain.session

import com.tordeto.create.data.storage.UserPersistor
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.wrapper.api.TuyaWrapper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TuyaSessionManagerImpl(private val persistor: UserPersistor) : TuyaSessionManager {

    /**
     * Set by login's error callback so isLoggedIn reports false even while the SDK still holds a
     * session; cleared at the start of every login attempt.
     */
    private var probablyLostConnection = false

    override fun isLoggedIn() =
        TuyaHomeSdk.getUserInstance().isLogin && !probablyLostConnection

    override suspend fun login(username: String, password: String, country: String) {
        val decodedPassword = decodePassword(password)
        // Drop any SDK session that existed before the first login through this manager
        if (!persistor.cleanedSessionFromIkohsHome && TuyaHomeSdk.getUserInstance().isLogin) {
            // If this logout throws, the marker below stays unset and no login is attempted.
            logout()
        }

        persistor.cleanedSessionFromIkohsHome = true
        // Exactly one of the two callbacks resumes the coroutine, either returning normally or
        // throwing the SDK's code and message.
        return suspendCancellableCoroutine { continuation ->
            probablyLostConnection = false
            TuyaHomeSdk.getUserInstance()
                .loginWithEmail(country, username, decodedPassword, object : ILoginCallback {
                    override fun onSuccess(user: User) {
                        TuyaWrapper.onLogin()
                        continuation.resume(Unit)
                    }

                    override fun onError(code: String, error: String) {
                        probablyLostConnection = true
                        continuation.resumeWithException(TuyaAuthError(code, error))
                    }
                })
        }
    }

    override suspend fun logout() {
        return suspendCancellableCoroutine { continuation ->
            TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback {
                override fun onSuccess() {
                    TuyaWrapper.onLogout(MicroContext.getApplication())
                    continuation.resume(Unit)
                }

                override fun onError(code: String, error: String) {
                    continuation.resumeWithException(TuyaAuthError(code, error))
                }
            })
        }
    }

    private fun decodePassword(password: String): String =
        TuyaPasswordDecoder().decodePassword(password)
}
