package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home

/** Use case for updating a home. */
interface UpdateHomeInteractor {
    /**
     * Returns a Home rather than Unit, so callers get the updated value.
     */
    suspend fun execute(home: Home): Home
}
