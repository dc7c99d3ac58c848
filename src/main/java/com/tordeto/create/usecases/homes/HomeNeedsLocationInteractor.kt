package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home

/** Use case for checking if a home needs location. */
interface HomeNeedsLocationInteractor {
    /**
     * True when the home lacks coordinates and has not been asked before.
     */
    fun execute(home: Home): Boolean
}
