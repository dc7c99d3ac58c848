// Stand-in for the vendor scene bundle's edit-scene repository: hands on to the edit-scene pedestal
// repository, which holds the state.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import com.tuya.smart.scene.repository.api.EditSceneRepository
import kotlinx.coroutines.flow.Flow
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

    override val nameEvent: Flow<Result<NormalScene>>
        get() = pedestal.nameEvent

    override val hasChange: Boolean
        get() = pedestal.hasChange

    override fun setEditScene(normalScene: NormalScene?) = pedestal.setEditScene(normalScene)

    override fun removeAction(action: SceneAction) = pedestal.removeAction(action)

    override fun removeCondition(condition: SceneCondition) = pedestal.removeCondition(condition)

    override fun sortAction(sortActions: List<SceneAction>) = pedestal.sortAction(sortActions)

    override fun updateActionList(sceneActions: List<SceneAction>) = pedestal.updateActionList(sceneActions)

    override fun updateExtCondition(params: ExtConditionParams) {
        val o = pedestal.editScene.value
        pedestal.hasChange = true
        pedestal.setEditScene(NormalScene(
            id = o?.id, ownerId = o?.ownerId, name = params.sceneName ?: o?.name,
            coverIcon = params.sceneIcon ?: o?.coverIcon, displayColor = params.displayColor ?: o?.displayColor,
            arrowIconUrl = o?.arrowIconUrl, conditions = o?.conditions, actions = o?.actions,
            preConditions = params.scenePreConditions ?: o?.preConditions, enabled = o?.enabled ?: false,
            boundForPanel = o?.boundForPanel ?: false, boundForWiFiPanel = o?.boundForWiFiPanel ?: false,
            newLocalScene = o?.newLocalScene ?: false, localLinkage = o?.localLinkage ?: false,
            stickyOnTop = params.showTop ?: o?.stickyOnTop ?: false, disableTime = o?.disableTime ?: 0,
            panelType = o?.panelType ?: 0, matchType = params.conditionMatch?.type ?: o?.matchType ?: 0
        ))
    }
}
