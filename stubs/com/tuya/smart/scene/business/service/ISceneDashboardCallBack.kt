// Stand-in for the scene bundle's callback contract (absent from the repo) of the home page's scene
// card: the recommendations or the tap-to-run scenes, whichever came (the other null).
package com.tuya.smart.scene.business.service

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene

interface ISceneDashboardCallBack {
    fun onResult(recommendList: List<RecommendScene>?, manualList: List<NormalScene>?)
}
