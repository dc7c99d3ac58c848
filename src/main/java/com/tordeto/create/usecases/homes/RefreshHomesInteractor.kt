package com.tordeto.create.usecases.homes

/** Use case for refreshing the list of homes. */
interface RefreshHomesInteractor {
    /**
     * Suspends while the home list is reloaded. No result is returned.
     */
    suspend fun execute()
}
