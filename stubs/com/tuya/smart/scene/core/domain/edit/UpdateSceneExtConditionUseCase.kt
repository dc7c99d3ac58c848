// Stand-in for the vendor scene bundle's use case: sets the extension info (name, effective period, colour, icon, show on top, match type) of the scene being edited.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSceneExtConditionUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<ExtConditionParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: ExtConditionParams) = editSceneRepository.updateExtCondition(parameters)
}
