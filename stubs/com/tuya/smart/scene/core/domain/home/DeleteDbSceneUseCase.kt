// Stand-in for the vendor scene bundle's use case: drops a scene from the local scene database (scene id).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class DeleteDbSceneUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) = sceneRepository.deleteDbScene(parameters)
}
