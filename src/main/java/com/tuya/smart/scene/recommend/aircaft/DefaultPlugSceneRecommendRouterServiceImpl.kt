/*
 * Routes plug-side requests for a recommendation's detail screen to RecommendDetailActivity and
 * forwards destroy events to the recommend dialog manager. Each method reports PROCESSED whether
 * or not anything was launched, so callers cannot tell a skipped launch from a started one.
 */
package com.tuya.smart.scene.recommend.aircaft

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.list.plug.api.recommend.DefaultPlugSceneRecommendRouterService
import com.tuya.smart.scene.list.plug.api.recommend.IPlugSceneRecommendRouter
import com.tuya.smart.scene.list.plug.api.recommend.bean.RecommendDetailRouter
import com.tuya.smart.scene.list.plug.api.servicehook.PlugSceneResponse
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import com.tuya.smart.scene.recommend.dialog.RecommendDialogManager

class DefaultPlugSceneRecommendRouterServiceImpl : DefaultPlugSceneRecommendRouterService(), IPlugSceneRecommendRouter {
    override fun launchRecommendDetailForResult(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?,
        param: RecommendDetailRouter
    ): PlugSceneResponse<Boolean> {
        // A string id takes precedence, and the numeric recommendId is consulted only when
        // recommendStringId is null.
        if (param.recommendStringId != null) {
            // With a non-Activity context this branch launches nothing.
            if (context is Activity) {
                RecommendDetailActivity.launchRecommendDetailForResult(
                    context,
                    resultLauncher,
                    param.recommendStringId,
                    param.source
                )
            }
        } else if (param.recommendId != null) {
            // This overload takes the launcher first and also passes recommendScene.
            RecommendDetailActivity.launchRecommendDetailForResult(
                resultLauncher,
                context,
                param.recommendId!!,
                param.source,
                param.recommendScene
            )
        }
        return PlugSceneResponse.PROCESSED
    }

    override fun launchRecommendDetail(
        context: Context,
        param: RecommendDetailRouter
    ): PlugSceneResponse<Boolean> {
        // Unlike the for-result path, this one needs recommendId set, and a null id throws here.
        RecommendDetailActivity.launchRecommendDetail(
            context,
            param.recommendId!!,
            param.source,
            param.recommendScene
        )
        return PlugSceneResponse.PROCESSED
    }

    override fun onDestroy(activity: Activity?): PlugSceneResponse<Boolean> {
        RecommendDialogManager.getInstance().onDestroy()
        return PlugSceneResponse.PROCESSED
    }
}
