/*
 * Returns the TuyaSceneService scene Flow for the given home id unchanged and without suspending,
 * so callers collect it to receive the lists.
 */
package com.tordeto.create.usecases.scenes

import com.tordeto.create.domain.scenes.TuyaScene
import com.tordeto.create.domain.scenes.TuyaSceneService
import kotlinx.coroutines.flow.Flow

class GetScenesForHomeInteractorImpl(private val tuyaSceneService: TuyaSceneService):
    GetScenesForHomeInteractor {
    override fun execute(homeId: Long): Flow<List<TuyaScene>> = tuyaSceneService.getScenes(homeId)
}
