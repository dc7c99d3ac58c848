/*
 * Use-case contract that submits profile changes and returns the resulting UserSession.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.data.api.common.requests.ProfileInfoRequest
import com.tordeto.create.domain.session.UserSession

interface UpdateUserProfileInteractor {
    suspend fun execute(profileInfo: ProfileInfoRequest): UserSession
}
