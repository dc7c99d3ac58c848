package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import kotlinx.coroutines.flow.Flow

/** Use case for getting the current home. */
interface GetCurrentHomeInteractor {
    /**
     * Suspend, unlike GetHomesInteractor, so obtaining the flow itself may wait.
     */
    suspend fun execute(): Flow<Home?>
}
