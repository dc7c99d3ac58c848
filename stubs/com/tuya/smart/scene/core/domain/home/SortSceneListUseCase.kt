// Stand-in for the vendor scene bundle's use case: saves the order of the home's scenes (scene ids in their new order).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class SortSceneListUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<List<String>, Boolean?>(dispatcher) {
    override suspend fun execute(parameters: List<String>): Boolean? =
        sceneRepository.sortSceneList(RelationUtil.relationId_2, parameters.toMutableList())
}
