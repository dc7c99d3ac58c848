// Stand-in for the vendor scene bundle's use case: whether the scene being edited has changed.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadSceneChangeUseCase(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit): Boolean = editSceneRepository.hasChange
}
