// Stand-in for the vendor scene bundle's use case: a scene's detail, fetched (and stored).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

data class LoadSceneDetailFromNetParam(val relationId: Long?, val sceneId: String)

class LoadSceneDetailFromNetUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<LoadSceneDetailFromNetParam, NormalScene?>(dispatcher) {
    override suspend fun execute(parameters: LoadSceneDetailFromNetParam): NormalScene? =
        sceneRepository.getSceneDetailFromNet(parameters.relationId, parameters.sceneId)
}
