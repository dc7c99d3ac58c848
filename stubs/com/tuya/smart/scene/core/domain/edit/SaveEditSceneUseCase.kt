// Stand-in for the vendor scene bundle's use case: saves the scene being edited (new: added; else modified); the saved scene.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class SaveEditSceneUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Triple<Boolean?, Long?, NormalScene>, NormalScene>(dispatcher) {
    override suspend fun execute(parameters: Triple<Boolean?, Long?, NormalScene>): NormalScene =
        sceneRepository.saveEditScene(parameters.first, parameters.second, parameters.third)
            ?: throw IllegalStateException("The scene was not saved")
}
