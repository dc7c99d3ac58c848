// Stand-in for the vendor scene SDK's scene model, with the members the compiled code uses.
package com.tuya.smart.scene.model

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.edit.PreCondition

class NormalScene(
    var id: String? = null,
    var ownerId: String? = null,
    var name: String? = null,
    var coverIcon: String? = null,
    var displayColor: String? = null,
    var arrowIconUrl: String? = null,
    var conditions: List<SceneCondition>? = null,
    var actions: List<SceneAction>? = null,
    var preConditions: List<PreCondition>? = null,
    var enabled: Boolean = false,
    var boundForPanel: Boolean = false,
    var boundForWiFiPanel: Boolean = false,
    var newLocalScene: Boolean = false,
    var localLinkage: Boolean = false,
    var stickyOnTop: Boolean = false,
    var disableTime: Long = 0,
    var panelType: Int = 0,
    var matchType: Int = 0
)
