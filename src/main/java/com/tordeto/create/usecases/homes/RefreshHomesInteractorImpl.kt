/*
 * Reloads the home list through the home repository and returns whatever that reload returns.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.HomeRepository

/** Implementation of [RefreshHomesInteractor]. */
class RefreshHomesInteractorImpl(private val homeRepository: HomeRepository) : RefreshHomesInteractor {

    override suspend fun execute() =
        homeRepository.reloadHomes()
}
