// Stand-in for the vendor scene bundle's edit-scene repository: hands on to the edit-scene pedestal
// repository, which holds the state.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.flow.StateFlow

class DefaultEditSceneRepository(
    private val pedestal: EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>
) : EditSceneRepository {
    override val editScene: StateFlow<NormalScene?>
        get() = pedestal.editScene

    override fun updateAction(sceneActions: List<SceneAction>, index: Int?) =
        pedestal.updateAction(sceneActions, index)

    override fun updateCondition(sceneCondition: SceneCondition, index: Int?) =
        pedestal.updateCondition(sceneCondition, index)
}
