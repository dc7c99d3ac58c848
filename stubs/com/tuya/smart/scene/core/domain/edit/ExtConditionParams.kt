// Stand-in for the vendor scene bundle's extension info of a scene being edited (null: not changed).
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.edit.PreCondition

class ExtConditionParams(
    var sceneName: String? = null,
    var scenePreConditions: List<PreCondition>? = null,
    var displayColor: String? = null,
    var sceneIcon: String? = null,
    var showTop: Boolean? = null,
    var conditionMatch: ConditionMatch? = null
)
