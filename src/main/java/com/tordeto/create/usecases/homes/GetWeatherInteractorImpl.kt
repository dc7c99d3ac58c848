package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeRepository

/** Use case for getting the weather and update the observable home. */
class GetWeatherInteractorImpl(
    private val homeRepository: HomeRepository
): GetWeatherInteractor {

    /**
     * The repository does the weather work. Nothing is returned here.
     */
    override suspend fun execute(home: Home) {
        homeRepository.updateWeather(home)
    }
}
