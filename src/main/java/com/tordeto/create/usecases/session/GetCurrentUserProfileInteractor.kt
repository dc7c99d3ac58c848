/*
 * Contract for reading the current user's session without suspending, where null is allowed.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.session.UserSession

interface GetCurrentUserProfileInteractor {
    fun execute(): UserSession?
}
