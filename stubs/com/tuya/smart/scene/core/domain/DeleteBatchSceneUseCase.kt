// Stand-in for the vendor scene bundle's use case: deletes several scenes of the home.
package com.tuya.smart.scene.core.domain

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

data class DeleteBatchSceneParam(val relationId: Long?, val sceneIds: List<String>)

class DeleteBatchSceneUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<DeleteBatchSceneParam, Boolean>(dispatcher) {
    override fun execute(parameters: DeleteBatchSceneParam): Flow<Result<Boolean>> =
        sceneRepository.deleteBatchScene(parameters.relationId, parameters.sceneIds)
}
