/*
 * Input to ValidateSceneUseCase: the scene's new and previous actions plus which operation is
 * being validated.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum

data class ValidateSceneLocalParam(
    val newActions: List<SceneAction>? = null,
    val oldActions: List<SceneAction>? = null,
    val actionType: ValidateSceneActionEnum,
)
