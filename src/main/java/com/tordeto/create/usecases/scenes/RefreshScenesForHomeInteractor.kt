/*
 * Contract for a suspending reload of a home's scenes that returns one resulting list.
 */
package com.tordeto.create.usecases.scenes

import com.tordeto.create.domain.scenes.TuyaScene

interface RefreshScenesForHomeInteractor {
    suspend fun execute(homeId: Long): List<TuyaScene>
}
