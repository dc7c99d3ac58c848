/*
 * Contract for switching a scene on or off by id, with the wanted state passed in.
 */
package com.tordeto.create.usecases.scenes

interface ToggleEnabledSceneInteractor {
    suspend fun execute(sceneId: String, setEnabled: Boolean)
}
