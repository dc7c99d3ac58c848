// Stand-in for the vendor scene bundle's repository of the scene being edited.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import kotlinx.coroutines.flow.StateFlow

interface EditSceneRepository {
    val editScene: StateFlow<NormalScene?>
    fun updateAction(sceneActions: List<SceneAction>, index: Int?)
    fun updateCondition(sceneCondition: SceneCondition, index: Int?)
}
