// Stand-in for the vendor scene bundle's use case: one scene of a home as the local database has it (relation id to scene id).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadSimpleSceneUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, String?>, NormalScene?>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, String?>): NormalScene? =
        parameters.second?.let { sceneRepository.getSimpleScene(parameters.first, it) }
}
