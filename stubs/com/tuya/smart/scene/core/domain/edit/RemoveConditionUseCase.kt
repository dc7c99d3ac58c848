// Stand-in for the vendor scene bundle's use case: takes a condition out of the scene being edited.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class RemoveConditionUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneCondition, Unit>(dispatcher) {
    override suspend fun execute(parameters: SceneCondition) = editSceneRepository.removeCondition(parameters)
}
