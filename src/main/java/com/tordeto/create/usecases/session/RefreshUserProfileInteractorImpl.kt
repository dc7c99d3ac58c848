/*
 * Returns ProfileDataSource.fetchProfile directly, unlike GetCurrentUserProfileInteractorImpl,
 * which reads the current profile without suspending and may yield null.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.domain.session.UserSession

class RefreshUserProfileInteractorImpl(private val profileDataSource: ProfileDataSource):
    RefreshUserProfileInteractor {
    override suspend fun execute(): UserSession = profileDataSource.fetchProfile()
}
