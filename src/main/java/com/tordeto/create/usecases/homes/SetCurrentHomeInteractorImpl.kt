/*
 * Marks a home as the selected one in the home repository, synchronously, since execute is not a
 * suspend function.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeRepository

/** Implementation of [SetCurrentHomeInteractor]. */
class SetCurrentHomeInteractorImpl(
    private val homeRepository: HomeRepository
): SetCurrentHomeInteractor {

    override fun execute(home: Home) {
        homeRepository.setSelectedHome(home)
    }
}
