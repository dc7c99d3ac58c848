/*
 * Changes the password through ProfileDataSource, then stores the new one in SessionManager.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.domain.session.SessionManager

class UpdatePasswordInteractorImpl(
    private val profileDataSource: ProfileDataSource,
    private val sessionManager: SessionManager
) : UpdatePasswordInteractor {

    override suspend fun execute(currentPassword: String, newPassword: String) {
        profileDataSource.updatePassword(currentPassword, newPassword)
        // Runs only after the remote update returns without throwing, so a failed update never
        // reaches replacePassword.
        sessionManager.replacePassword(newPassword)
    }
}
