// Stand-in for the vendor scene SDK's recommended scene (a template the cloud suggests for a home),
// with the members the compiled code uses.
package com.tuya.smart.scene.model

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition

data class RecommendScene(
    var id: Long = 0,
    var name: String? = null,
    var coverIcon: String? = null,
    var displayColor: String? = null,
    var automation: Boolean = false,
    var conditions: List<SceneCondition>? = null,
    var actions: List<SceneAction>? = null,
    var productIds: List<String>? = null,
    var collected: Boolean = false
)
