/*
 * Returns the current profile from ProfileDataSource without suspending and passes a null result
 * through, while RefreshUserProfileInteractorImpl is the suspending fetch.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.domain.session.UserSession

class GetCurrentUserProfileInteractorImpl(private val profileDataSource: ProfileDataSource):
    GetCurrentUserProfileInteractor {
    override fun execute(): UserSession? = profileDataSource.getCurrentProfile()
}
