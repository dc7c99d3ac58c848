// Stand-in for the vendor scene bundle's use cases of a recommendation the user edited into a
// scene of the current home: save it as the home's scene, or say no to it (recommendation id to
// the scene).
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class SaveRecommendUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<String, NormalScene>, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Pair<String, NormalScene>): Boolean =
        sceneRepository.saveRecommendScene(RelationUtil.relationId_2, parameters.first, parameters.second)
}

class UnlikeDetailRecommendUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<String, NormalScene>, Boolean?>(dispatcher) {
    override suspend fun execute(parameters: Pair<String, NormalScene>): Boolean? =
        sceneRepository.handleDislikeRecommendSceneData(RelationUtil.relationId_2, parameters.first, parameters.second)
}
