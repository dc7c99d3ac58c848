package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home

/** Use case for setting the current home. */
interface SetCurrentHomeInteractor {
    /**
     * Not suspend, so the selection is handed over synchronously.
     */
    fun execute(home: Home)
}
