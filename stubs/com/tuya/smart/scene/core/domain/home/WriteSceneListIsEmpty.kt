// Stand-in for the vendor scene bundle's use case: records whether the list of one kind of scene (tap-to-run or automation) is empty.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class WriteSceneListIsEmpty(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<SceneType, Boolean>, Unit>(dispatcher) {
    override suspend fun execute(parameters: Pair<SceneType, Boolean>) {
        sceneRepository.sceneListIsEmpty[parameters.first] = parameters.second
    }
}
