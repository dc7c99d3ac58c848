// Stand-in for the vendor scene bundle's use case: the actions of a scene of the current home
// whose device is offline (scene id), as the SDK stand-in's devices are now.
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.CoroutineDispatcher

class LoadOfflineDeviceUserCase(
    private val sceneRepository: SceneRepository,
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<SceneAction>>(dispatcher) {
    override suspend fun execute(parameters: String): List<SceneAction> {
        val scene = sceneRepository.getSceneDetail(RelationUtil.relationId_2, parameters, false) ?: return emptyList()
        val store = StandInStore.get()
        return scene.actions.orEmpty().filter { action ->
            synchronized(store) { store.devices[action.entityId]?.online == false }
        }
    }
}
