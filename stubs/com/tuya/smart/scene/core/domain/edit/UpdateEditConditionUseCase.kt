// Stand-in for the vendor scene bundle's use case: puts a condition into the scene being edited,
// at the index given (null: added).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateEditConditionUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<SceneCondition, Int?>, Unit>(dispatcher) {
    override suspend fun execute(parameters: Pair<SceneCondition, Int?>) =
        editSceneRepository.updateCondition(parameters.first, parameters.second)
}
