// Stand-in for the vendor scene bundle's use case: the current home's working scenes of one kind, read once from the local database.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadSceneListByTypeUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneType, List<NormalScene>>(dispatcher) {
    override suspend fun execute(parameters: SceneType): List<NormalScene> =
        sceneRepository.getSceneALlMemberCache(RelationUtil.relationId_2)
            .filter { it.sceneType() == parameters && it.outOfWork == 0 }
}
