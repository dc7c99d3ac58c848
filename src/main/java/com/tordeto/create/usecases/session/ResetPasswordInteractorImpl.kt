/*
 * Fulfils ResetPasswordInteractor by handing the email and country unchanged to
 * SessionManager.resetPassword, with no other logic.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.SessionManager

class ResetPasswordInteractorImpl(
    private val sessionManager: SessionManager
) : ResetPasswordInteractor {

    override suspend fun resetPassword(email: String, country: String) {
        sessionManager.resetPassword(email, country)
    }
}
