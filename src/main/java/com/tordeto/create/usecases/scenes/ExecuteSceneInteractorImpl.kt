/*
 * Runs a scene by handing its id straight to TuyaSceneService.execute, with no checks of its own.
 */
package com.tordeto.create.usecases.scenes

import com.tordeto.create.domain.scenes.TuyaSceneService

class ExecuteSceneInteractorImpl(private val sceneService: TuyaSceneService): ExecuteSceneInteractor {
    override suspend fun execute(sceneId: String) = sceneService.execute(sceneId)
}
