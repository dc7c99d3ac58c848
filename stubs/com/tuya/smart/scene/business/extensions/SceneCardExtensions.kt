// Stands in for the scene bundle's card helpers (absent from the repo): a scene's state (invalid,
// a device removed, a device offline), the number of its actions that can run, whether it has a
// geofence condition.
package com.tuya.smart.scene.business.extensions

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.standin.StandInStore

fun NormalScene.sceneStatusType(): SceneStatusType {
    if (outOfWork == SceneStatusType.SCENE_STATE_INVALID.type) return SceneStatusType.SCENE_STATE_INVALID
    if (actions.orEmpty().any { it.isDevDelMark } || conditions.orEmpty().any { it.isDevDelMark }) {
        return SceneStatusType.SCENE_STATE_HAS_REMOVED
    }
    val store = StandInStore.get()
    val offline = actions.orEmpty().any { synchronized(store) { store.devices[it.entityId]?.online == false } }
    return if (offline) SceneStatusType.SCENE_STATE_HAS_OFFLINE else SceneStatusType.SCENE_STATE_NORMAL
}

/** Actions whose device is still in the home. */
fun List<SceneAction>?.getCanExecuteActionNum(): Int = orEmpty().count { !it.isDevDelMark }

/** Entity type 10 is the geofence condition. */
fun List<SceneCondition>?.isContainGeoFencing(): Boolean = orEmpty().any { it.entityType == 10 }
