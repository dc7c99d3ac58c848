// Stand-in for the vendor scene bundle's use case: the current home's scenes that use a device (device id), from the cloud: tap-to-run first, then automations.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoadSceneAllListUseCase(
    private val sceneRepository: SceneRepository,
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, Pair<List<NormalScene>, List<NormalScene>>>(dispatcher) {
    override suspend fun execute(parameters: String): Pair<List<NormalScene>, List<NormalScene>> {
        val scenes = sceneRepository.getSimpleSceneAllByDeviceFromRemote(RelationUtil.relationId_2, parameters)
        return scenes.filter { it.sceneType() == SceneType.SCENE_TYPE_MANUAL } to
            scenes.filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION }
    }
}
