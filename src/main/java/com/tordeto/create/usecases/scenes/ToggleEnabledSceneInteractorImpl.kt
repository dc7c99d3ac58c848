/*
 * Passes the scene id and the wanted state to TuyaSceneService.setEnabled, so it sets the given
 * value rather than flipping the current one.
 */
package com.tordeto.create.usecases.scenes

import com.tordeto.create.domain.scenes.TuyaSceneService

class ToggleEnabledSceneInteractorImpl(private val sceneService: TuyaSceneService): ToggleEnabledSceneInteractor {
    override suspend fun execute(sceneId: String, setEnabled: Boolean) = sceneService.setEnabled(sceneId, setEnabled)
}
