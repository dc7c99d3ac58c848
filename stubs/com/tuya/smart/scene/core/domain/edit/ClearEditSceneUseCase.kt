// Stand-in for the vendor scene bundle's use case: ends the editing (no scene being edited, no change).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class ClearEditSceneUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) = editSceneRepository.setEditScene(null)
}
