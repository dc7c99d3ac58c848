// Stands in for the scene bundle's mapping of a recommendation to a plain scene (absent from the
// repo), as the analytics of the home page card take it: its id, name, icon, colour and rules.
package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene

fun RecommendScene.mapToNormal(): NormalScene = NormalScene().also {
    it.id = id.toString()
    it.name = name
    it.coverIcon = coverIcon
    it.displayColor = displayColor
    it.conditions = conditions
    it.actions = actions
}
