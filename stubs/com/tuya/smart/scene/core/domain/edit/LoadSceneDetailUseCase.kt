// Stand-in for the vendor scene bundle's use case: a scene's detail (the stored one unless it is not full, else fetched and stored).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

data class LoadSceneDetailParam(val homeId: Long?, val id: String)

class LoadSceneDetailUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<LoadSceneDetailParam, NormalScene?>(dispatcher) {
    override suspend fun execute(parameters: LoadSceneDetailParam): NormalScene? =
        sceneRepository.getSceneDetail(parameters.homeId, parameters.id, false)
}
