/*
 * Maps each refresh to SessionManager, and refreshTuyaSession reuses tuyaLogin with true, while
 * LoginInteractorImpl calls the same method with false.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.SessionManager

class RefreshSessionInteractorImpl(private val sessionManager: SessionManager):
    RefreshSessionInteractor {
    override suspend fun execute() = sessionManager.refreshSession()

    override suspend fun refreshBySoftLogin() = sessionManager.refreshBySoftLogin()

    override suspend fun refreshTuyaSession() = sessionManager.tuyaLogin(true)
}
