// Stand-in for the vendor scene bundle's use case: turns an automation on or off in the cloud (and the local database).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

data class SwitchAutomationParams(val sceneId: String, val enable: Boolean)

class SwitchAutomationUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SwitchAutomationParams, Boolean?>(dispatcher) {
    override suspend fun execute(parameters: SwitchAutomationParams): Boolean? =
        sceneRepository.switchAutomation(parameters.sceneId, parameters.enable)
}
