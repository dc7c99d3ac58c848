// Stand-in for the vendor scene bundle's use case: makes the scene given the scene being edited.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateEditSceneUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<NormalScene, Unit>(dispatcher) {
    override suspend fun execute(parameters: NormalScene) = editSceneRepository.setEditScene(parameters)
}
