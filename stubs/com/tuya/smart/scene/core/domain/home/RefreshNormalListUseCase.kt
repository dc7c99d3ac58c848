// Stand-in for the vendor scene bundle's use case: reloads the home's scenes from the cloud into the local database (relation id).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class RefreshNormalListUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Unit?>(dispatcher) {
    override suspend fun execute(parameters: Long): Unit? = sceneRepository.refreshSimpleSceneAll(parameters)
}
