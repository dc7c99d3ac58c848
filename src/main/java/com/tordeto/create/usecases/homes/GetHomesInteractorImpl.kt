/*
 * Exposes the home repository's flow of home lists directly, with no mapping or filtering.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeRepository
import kotlinx.coroutines.flow.Flow

/** Implementation of GetHomesInteractor. */
class GetHomesInteractorImpl(private val homeRepository: HomeRepository) : GetHomesInteractor {
    override fun execute(): Flow<List<Home>> =
        homeRepository.getHomes()
}
