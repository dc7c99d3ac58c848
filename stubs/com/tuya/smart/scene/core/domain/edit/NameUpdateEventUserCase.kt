// Stand-in for the vendor scene bundle's use case: the scene being edited each time its actions change (its generated name may change).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class NameUpdateEventUserCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, NormalScene>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<NormalScene>> = editSceneRepository.nameEvent
}
