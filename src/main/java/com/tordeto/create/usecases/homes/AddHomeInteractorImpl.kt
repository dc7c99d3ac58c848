/*
 * Creates a home through the home repository and returns the Home the repository gives back; a
 * null address is passed on unchanged.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.domain.homes.HomeRepository

/** Implementation of [AddHomeInteractor]. */
class AddHomeInteractorImpl(private val homeRepository: HomeRepository) : AddHomeInteractor {
    override suspend fun execute(name: String, address: HomeAddress?) : Home =
        homeRepository.addHome(name, address)
}
