/*
 * Returns the home repository's flow of the selected home as it is, so the flow's values may be
 * null.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeRepository
import kotlinx.coroutines.flow.Flow

/** Implementation of [GetCurrentHomeInteractor]. */
class GetCurrentHomeInteractorImpl(
    private val homeRepository: HomeRepository
) : GetCurrentHomeInteractor {

    override suspend fun execute(): Flow<Home?> =
        homeRepository.getCurrentHome()
}
