package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home

/** Use case for getting the weather and update the observable home. */
interface GetWeatherInteractor {
    /**
     * Returns nothing, so the result reaches callers only through the observable home.
     */
    suspend fun execute(home: Home)
}
