// Stand-in for the vendor scene bundle's repository of the scene being edited.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface EditSceneRepository {
    val editScene: StateFlow<NormalScene?>
    fun updateAction(sceneActions: List<SceneAction>, index: Int?)
    fun updateCondition(sceneCondition: SceneCondition, index: Int?)
    val nameEvent: Flow<Result<NormalScene>>
    val hasChange: Boolean
    fun setEditScene(normalScene: NormalScene?)
    fun removeAction(action: SceneAction)
    fun removeCondition(condition: SceneCondition)
    fun sortAction(sortActions: List<SceneAction>)
    fun updateActionList(sceneActions: List<SceneAction>)
    /** Sets the scene's name, effective period, colour, icon, show-on-top and match type (null: kept). */
    fun updateExtCondition(params: ExtConditionParams)
}
