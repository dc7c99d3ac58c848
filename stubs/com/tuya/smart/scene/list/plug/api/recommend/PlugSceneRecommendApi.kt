// Stand-in for the vendor scene plug API of recommendations: the micro-service another bundle may
// register to replace the recommendation screens (none is registered in the stand-in), and the
// router contract the bundle's default implements.
package com.tuya.smart.scene.list.plug.api.recommend

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.list.plug.api.recommend.bean.RecommendDetailRouter
import com.tuya.smart.scene.list.plug.api.servicehook.PlugSceneResponse

abstract class AbsPlugSceneRecommendRouterService : MicroService()

/** Base of the bundle's own (default) recommendation router. */
open class DefaultPlugSceneRecommendRouterService

interface IPlugSceneRecommendRouter {
    fun launchRecommendDetailForResult(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, param: RecommendDetailRouter): PlugSceneResponse<Boolean>
    fun launchRecommendDetail(context: Context, param: RecommendDetailRouter): PlugSceneResponse<Boolean>
    fun onDestroy(activity: Activity?): PlugSceneResponse<Boolean>
}
