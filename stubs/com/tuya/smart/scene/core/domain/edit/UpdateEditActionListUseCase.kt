// Stand-in for the vendor scene bundle's use case: replaces the actions of the scene being edited.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateEditActionListUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<List<SceneAction>, Unit>(dispatcher) {
    override suspend fun execute(parameters: List<SceneAction>) = editSceneRepository.updateActionList(parameters)
}
