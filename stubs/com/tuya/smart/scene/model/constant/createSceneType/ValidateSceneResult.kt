// Stand-in for the vendor scene SDK's result of a local scene check: the actions that passed and
// those that failed (with the reason), for the kind of change checked.
package com.tuya.smart.scene.model.constant.createSceneType

import com.tuya.smart.scene.model.action.SceneAction

data class ValidateSceneResultBean(
    val success: List<ValidateSceneResultItemBean> = emptyList(),
    val fail: List<ValidateSceneResultItemBean> = emptyList(),
    val actionType: ValidateSceneActionEnum
) {
    // The task lists as the editors read and reset them.
    var successTasks: List<ValidateSceneResultItemBean>? = success
    var failTasks: List<ValidateSceneResultItemBean>? = fail
}

data class ValidateSceneResultItemBean(
    val sceneAction: SceneAction,
    val isSuccess: Boolean,
    val msg: String? = null
)
