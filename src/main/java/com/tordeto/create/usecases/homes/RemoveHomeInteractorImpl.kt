/*
 * Removes the home with the given id by passing it to the home repository.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.HomeRepository

/** Implementation of [RemoveHomeInteractor]. */
class RemoveHomeInteractorImpl(
    private val homeRepository: HomeRepository
): RemoveHomeInteractor {

    override suspend fun execute(homeId: Long) {
        homeRepository.removeHome(homeId)
    }
}
