package com.tordeto.create.usecases.homes

/** Use case for removing a home. */
interface RemoveHomeInteractor {
    /**
     * Homes are identified here by their numeric id.
     */
    suspend fun execute(homeId: Long)
}
