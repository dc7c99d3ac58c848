// Stand-in for the vendor scene bundle's use case: the scene being edited, as it changes; while no
// scene is being edited, an error result (the editor then starts a new scene).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadEditSceneUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, NormalScene>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<NormalScene>> =
        editSceneRepository.editScene.map {
            if (it == null) Result.Error(IllegalStateException("No scene is being edited")) else Result.Success(it)
        }
}
