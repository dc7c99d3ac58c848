/*
 * Returns the list from TuyaSceneService.refreshScenes as it is, so the caller gets a single
 * result rather than the Flow the getter returns.
 */
package com.tordeto.create.usecases.scenes

import com.tordeto.create.domain.scenes.TuyaScene
import com.tordeto.create.domain.scenes.TuyaSceneService

class RefreshScenesForHomeInteractorImpl(private val tuyaSceneService: TuyaSceneService):
    RefreshScenesForHomeInteractor {
    override suspend fun execute(homeId: Long): List<TuyaScene> = tuyaSceneService.refreshScenes(homeId)
}
