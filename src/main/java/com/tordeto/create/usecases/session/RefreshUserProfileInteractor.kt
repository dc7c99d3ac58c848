/*
 * Contract for a suspending fetch of the user profile that returns a non-null UserSession.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.UserSession

interface RefreshUserProfileInteractor {
    suspend fun execute(): UserSession
}
