// Stand-in for the scene bundle's contract (absent from the repo) of the home page's scene card view:
// built with what a tap on a tap-to-run scene, a recommendation's detail result and "not interested"
// do; it makes the card's view and shows the lists in it.
package com.tuya.smart.scene.business.service

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene

@Suppress("UNUSED_PARAMETER")
abstract class ISceneDashboardViewController(
    onExecuteManual: (NormalScene, Int) -> Unit,
    startForResult: ActivityResultLauncher<Intent>,
    unlikeRecommend: (Long) -> Unit
) {
    abstract fun initView(mContext: Context, parent: ViewGroup): View

    abstract fun bindDataToView(recommendList: List<RecommendScene>?, manualList: List<NormalScene>?)
}
