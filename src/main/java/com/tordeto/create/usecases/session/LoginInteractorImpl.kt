/*
 * Forwards each login path to SessionManager unchanged, so exceptions thrown there reach the
 * caller.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.SessionManager

class LoginInteractorImpl(private val sessionManager: SessionManager): LoginInteractor {
    override suspend fun login(email: String, password: String, country: String) = sessionManager.login(email, password, country)
    override suspend fun softLogin(email: String, password: String, country: String) = sessionManager.softLogin(email, password, country)
    /**
     * Passes false to tuyaLogin, whereas RefreshSessionInteractorImpl passes true for its Tuya
     * refresh.
     */
    override suspend fun tuyaLogin() = sessionManager.tuyaLogin(false)
}
