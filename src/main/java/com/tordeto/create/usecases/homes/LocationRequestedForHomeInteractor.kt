package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home

/** Use case for setting the flag to indicate that a home has been already
 * asked for location. */
interface LocationRequestedForHomeInteractor {
    /**
     * Records the home id so that HomeNeedsLocationInteractor returns false afterwards.
     */
    fun execute(home: Home)
}
