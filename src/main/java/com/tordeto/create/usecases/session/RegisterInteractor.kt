/*
 * Contract for creating an account from a RegisterRequest, reporting failure by throwing.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.data.api.common.requests.RegisterRequest

interface RegisterInteractor {
    @Throws(Throwable::class)
    suspend fun register(credentials: RegisterRequest)
}
