// Stands in for the scene bundle's recommendation analytics (absent from the repo): clicks on a
// recommendation on the home page's card or in the template list, and a template shown at a place,
// as events to the vendor's statistics service (AnalysisUtil).
package com.tuya.smart.scene.recommend.service

import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.model.RecommendScene

object RecommendAnalysisUtil {
    fun homeRecommendClick(recommendScene: RecommendScene) {
        AnalysisUtil.eventMap("scene_home_recommend_click", mapOf("recommend_id" to recommendScene.id))
    }

    fun templateRecommendClick(recommendScene: RecommendScene) {
        AnalysisUtil.eventMap("scene_template_recommend_click", mapOf("recommend_id" to recommendScene.id))
    }

    fun exposeTemplateRecommendList(recommendScene: RecommendScene, sort: Int) {
        AnalysisUtil.eventMap("scene_template_recommend_expose", mapOf("recommend_id" to recommendScene.id, "sort" to sort))
    }
}
