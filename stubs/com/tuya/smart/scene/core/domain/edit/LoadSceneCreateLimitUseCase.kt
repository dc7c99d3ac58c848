// Stand-in for the vendor scene bundle's use case: how many scenes the home has and may have.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadSceneCreateLimitUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long?, CountLimit>(dispatcher) {
    override suspend fun execute(parameters: Long?): CountLimit = sceneRepository.getCountLimit(parameters)
}
