// Stand-in for the vendor scene bundle's use cases of the home's scenes as the cloud has them now:
// the tap-to-run scenes, and the automations (parameter: the home id).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

private suspend fun SceneRepository.remoteScenes(relationId: Long, type: SceneType): List<NormalScene> =
    when (val result = getRemoteSimpleSceneAll(relationId)) {
        is Result.Success -> result.data.filter { it.sceneType() == type }
        is Result.Error -> throw result.exception
        is Result.Loading -> emptyList()
    }

class LoadNormalManualListUseCaseFromRemote(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<NormalScene>>(dispatcher) {
    override suspend fun execute(parameters: Long) = sceneRepository.remoteScenes(parameters, SceneType.SCENE_TYPE_MANUAL)
}

class LoadNormalAutomationListUseCaseFromRemote(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<NormalScene>>(dispatcher) {
    override suspend fun execute(parameters: Long) = sceneRepository.remoteScenes(parameters, SceneType.SCENE_TYPE_AUTOMATION)
}
