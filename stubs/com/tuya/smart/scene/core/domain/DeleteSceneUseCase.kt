// Stand-in for the vendor scene bundle's use case: deletes a scene of the home (SDK and local database).
package com.tuya.smart.scene.core.domain

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

data class DeleteSceneParam(val relationId: Long?, val sceneId: String)

class DeleteSceneUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<DeleteSceneParam, Boolean>(dispatcher) {
    override fun execute(parameters: DeleteSceneParam): Flow<Result<Boolean>> =
        sceneRepository.deleteScene(parameters.relationId, parameters.sceneId)
}
