/*
 * Contract for watching a home's scene list as a Flow that can emit several lists.
 */
package com.tordeto.create.usecases.scenes

import com.tordeto.create.domain.scenes.TuyaScene
import kotlinx.coroutines.flow.Flow

interface GetScenesForHomeInteractor {
    fun execute(homeId: Long) : Flow<List<TuyaScene>>
}
