/*
 * Fulfils UpdateUserProfileInteractor by delegating to ProfileDataSource.updateProfile and
 * returning its UserSession as is; any exception from the data source reaches the caller.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.data.api.common.requests.ProfileInfoRequest
import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.domain.session.UserSession

class UpdateUserProfileInteractorImpl(
    private val profileDataSource: ProfileDataSource
) : UpdateUserProfileInteractor {

    override suspend fun execute(profileInfo: ProfileInfoRequest): UserSession {
        return profileDataSource.updateProfile(profileInfo)
    }
}
