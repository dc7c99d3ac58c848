/*
 * Updates a home by passing it straight to the repository and returning the home the repository
 * gives back.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeRepository

class UpdateHomeInteractorImpl(private val homeRepository: HomeRepository) : UpdateHomeInteractor {

    override suspend fun execute(home: Home): Home =
        homeRepository.updateHome(home)
}
