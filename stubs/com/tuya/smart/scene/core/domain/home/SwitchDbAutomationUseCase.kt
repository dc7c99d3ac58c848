// Stand-in for the vendor scene bundle's use case: records an automation as on or off in the local database only (a change the cloud pushed).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class SwitchDbAutomationUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SwitchAutomationParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: SwitchAutomationParams) =
        sceneRepository.switchDbAutomation(parameters.sceneId, parameters.enable)
}
