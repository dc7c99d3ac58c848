// Stands in for the scene bundle's home analytics (absent from the repo): a scene card's click and
// exposure, sent as events through the bundle's analytics helper.
package com.tuya.smart.scene.home.service

import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.model.NormalScene

object HomeAnalysisUtil {
    fun homeNormalSceneClick(scene: NormalScene, position: Int) =
        AnalysisUtil.eventMap("home_scene_click", mapOf("sceneId" to scene.id, "position" to position))

    fun exposeHomeScene(scene: NormalScene, position: Int) =
        AnalysisUtil.eventMap("home_scene_expose", mapOf("sceneId" to scene.id, "position" to position))
}
