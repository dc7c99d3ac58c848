package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import kotlinx.coroutines.flow.Flow

/** Use case for getting the list of homes. */
interface GetHomesInteractor {
    /**
     * Not suspend, so the flow of home lists is returned directly.
     */
    fun execute(): Flow<List<Home>>
}
