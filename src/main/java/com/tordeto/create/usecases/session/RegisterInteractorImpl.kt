/*
 * Passes the RegisterRequest unchanged to SessionManager.register, so any exception thrown there
 * reaches the caller.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.data.api.common.requests.RegisterRequest
import com.tordeto.create.domain.session.SessionManager

class RegisterInteractorImpl(private val sessionManager: SessionManager): RegisterInteractor {
    override suspend fun register(credentials: RegisterRequest) = sessionManager.register(credentials)
}
