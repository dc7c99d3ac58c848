// Stand-in for the vendor scene bundle's use case: puts actions into the scene being edited, at
// the index given (null: by kind).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateEditActionUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<List<SceneAction>, Int?>, Unit>(dispatcher) {
    override suspend fun execute(parameters: Pair<List<SceneAction>, Int?>) =
        editSceneRepository.updateAction(parameters.first, parameters.second)
}
