// Stand-in for the vendor scene bundle's use cases of the current home's scenes as the local
// database holds them (kept up to date as it changes): the working tap-to-run scenes and
// automations, and the invalid ones (a scene out of work, e.g. its device was removed).
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun SceneRepository.localScenes(type: SceneType, invalid: Boolean): Flow<Result<List<NormalScene>>> =
    getSimpleSceneAll(RelationUtil.relationId_2).map { list ->
        Result.Success(list.filter { it.sceneType() == type && (it.outOfWork != 0) == invalid })
    }

class LoadNormalManualListUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Unit) = sceneRepository.localScenes(SceneType.SCENE_TYPE_MANUAL, false)
}

class LoadNormalAutomationListUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Unit) = sceneRepository.localScenes(SceneType.SCENE_TYPE_AUTOMATION, false)
}

class LoadInvalidManualListUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Unit) = sceneRepository.localScenes(SceneType.SCENE_TYPE_MANUAL, true)
}

class LoadInvalidAutomationListUseCase(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Unit) = sceneRepository.localScenes(SceneType.SCENE_TYPE_AUTOMATION, true)
}
