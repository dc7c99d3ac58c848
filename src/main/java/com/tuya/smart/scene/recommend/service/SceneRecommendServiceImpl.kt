/*
 * Implements SceneRecommendService by handing nearly every call to helpers. All navigation to a
 * recommendation detail screen goes through one lazily built router, which the list adapters and
 * launch methods share. Each adapter's click handler first opens the detail screen and then
 * reports the click to RecommendAnalysisUtil. Dialog loading and scene matching go to the
 * RecommendDialogManager singleton. The remaining methods supply fragments, title adapters, a
 * configured device count, and device-based recommendations read from shared preferences.
 */
package com.tuya.smart.scene.recommend.service

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.interfaces.ILoadDataListener
import com.tuya.smart.scene.business.interfaces.IRecommendWithDevicesResult
import com.tuya.smart.scene.business.service.SceneRecommendService
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.SharePreferenceUtil
import com.tuya.smart.scene.lib.service.recommend.RecommendService
import com.tuya.smart.scene.list.plug.api.recommend.AbsPlugSceneRecommendRouterService
import com.tuya.smart.scene.list.plug.api.recommend.IPlugSceneRecommendRouter
import com.tuya.smart.scene.list.plug.api.recommend.bean.RecommendDetailRouter
import com.tuya.smart.scene.list.plug.api.servicehook.MicroServiceHelper
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.recommend.RecommendPlainScene
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.aircaft.DefaultPlugSceneRecommendRouterServiceImpl
import com.tuya.smart.scene.recommend.dashboard.DashboardRecommendAdapter
import com.tuya.smart.scene.recommend.dialog.RecommendDialogFragment
import com.tuya.smart.scene.recommend.dialog.RecommendDialogManager
import com.tuya.smart.scene.recommend.list.RecommendListAdapter
import com.tuya.smart.scene.recommend.list.RecommendListFragment
import com.tuya.smart.scene.recommend.list.RecommendListTitleAdapter
import com.tuya.smart.tuyapackconfig.PackConfig

class SceneRecommendServiceImpl : SceneRecommendService() {

    /**
     * Built on first access and then reused by every launch method and adapter callback.
     * DefaultPlugSceneRecommendRouterServiceImpl is set as the default implementation before the
     * IPlugSceneRecommendRouter is resolved.
     */
    private val mPlugSceneRecommendRouter by lazy {
        MicroServiceHelper.create(AbsPlugSceneRecommendRouterService::class.java)
            .`setDefaultServiceImpl`(DefaultPlugSceneRecommendRouterServiceImpl::class.java)
            .getService(IPlugSceneRecommendRouter::class.java)
    }


    override fun providerDashboardRecommendAdapter(
        context: Context,
        startForResult: ActivityResultLauncher<Intent>,
        unlikeRecommend: (Long) -> Unit
    ): ListAdapter<RecommendScene, RecyclerView.ViewHolder> {
        // The click lambda gets the tapped RecommendScene and opens its detail with source "home"
        // through the caller's launcher, passing the whole scene object rather than only its id.
        // unlikeRecommend goes to the adapter unchanged.
        return DashboardRecommendAdapter(unlikeRecommend) {
            mPlugSceneRecommendRouter.launchRecommendDetailForResult(
                context,
                startForResult,
                RecommendDetailRouter(
                    it.id, source = "home",
                    recommendScene = it
                )
            )
            // Runs after the launch call, so an exception from the router skips this analytics
            // event.
            RecommendAnalysisUtil.homeRecommendClick(it)
        }
    }

    override fun exposeTemplateRecommend(recommendScene: RecommendScene, sort: Int) {
        RecommendAnalysisUtil.exposeTemplateRecommendList(recommendScene, sort)
    }

    override fun providerRecommendAutomationFragment(): Fragment {
        return RecommendListFragment.newInstance(SceneType.SCENE_TYPE_AUTOMATION)
    }

    override fun providerRecommendManualFragment(): Fragment {
        return RecommendListFragment.newInstance(SceneType.SCENE_TYPE_MANUAL)
    }

    override fun providerRecommendAutomationAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder> {
        // The second callback argument is ignored. Only the id is passed, so the detail screen
        // gets no RecommendScene object, and no result launcher is used.
        return RecommendListAdapter { recommend, _ ->
            mPlugSceneRecommendRouter.launchRecommendDetail(
                context, RecommendDetailRouter(
                    recommend.id, source = "template"
                )
            )
            RecommendAnalysisUtil.templateRecommendClick(recommend)
        }
    }

    override fun providerRecommendManualAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder> {
        // Behaves the same as the automation adapter, with the same source "template" and the same
        // analytics call. The two lists differ only in the data submitted to them.
        return RecommendListAdapter { recommend, _ ->
            mPlugSceneRecommendRouter.launchRecommendDetail(
                context, RecommendDetailRouter(
                    recommend.id, source = "template"
                )
            )
            RecommendAnalysisUtil.templateRecommendClick(recommend)
        }
    }

    /**
     * titleSize may be null and is passed through as is. The manual variant below builds the same
     * adapter type.
     */
    override fun providerAutomationTitleAdapter(titleSize: Int?): ListAdapter<String, RecyclerView.ViewHolder> {
        return RecommendListTitleAdapter(titleSize)
    }

    override fun providerManualTitleAdapter(titleSize: Int?): ListAdapter<String, RecyclerView.ViewHolder> {
        return RecommendListTitleAdapter(titleSize)
    }

    override fun launchRecommendDetail(
        context: Context,
        recommendId: Long,
        recommendScene: RecommendScene,
        source: String
    ) {
        // Forwards without a launcher, so no result is delivered back to the caller.
        mPlugSceneRecommendRouter.launchRecommendDetail(
            context,
            RecommendDetailRouter(
                recommendId,
                source = source,
                recommendScene = recommendScene
            )
        )
    }

    /**
     * The String parameter fills the devId field, not the recommendation id. It is sent with
     * source "home_device" and a null launcher.
     */
    override fun launchRecommendDetailForResult(context: Activity, recommendId: String) {
        mPlugSceneRecommendRouter.launchRecommendDetailForResult(
            context,
            null,
            RecommendDetailRouter(
                devId = recommendId,
                source = "home_device",
            )
        )
    }

    override fun launchRecommendDetailForResult(
        resultLauncher: ActivityResultLauncher<Intent>?,
        context: Context,
        recommendId: Long,
        source: String,
        recommendScene: RecommendScene?
    ) {
        // resultLauncher and recommendScene may both be null and are forwarded unchanged.
        mPlugSceneRecommendRouter.launchRecommendDetailForResult(
            context,
            resultLauncher,
            RecommendDetailRouter(recommendId, source = source, recommendScene = recommendScene)
        )
    }

    override fun loadRecommendData(
        activity: Activity,
        devId: String?,
        listener: ILoadDataListener?
    ) {
        // devId and listener may be null and are passed through unchanged to the singleton.
        RecommendDialogManager.getInstance().loadRecommendData(activity, devId, listener)
    }

    override fun getRecommendDialogFragmentName(): String {
        return RecommendDialogFragment::class.java.name
    }

    override fun getRecommendDialogActivityName(): String {
        return ""
    }


    override fun onDestroy(activity: Activity) {
        // Only the router is notified here; RecommendDialogManager receives no destroy call from
        // this method.
        mPlugSceneRecommendRouter.onDestroy(activity)
    }

    override fun matchScene(activity: Activity) {
        RecommendDialogManager.getInstance().matchScene(activity)
    }

    override fun getRecommendDeviceCount(): Int {
        // Fallback returned if any step below throws.
        var count = 20
        try {
            val ins = MicroContext.getApplication()
            val countString = PackConfig.getString(
                "home_device_recom_count", // 通过 pack 配置
                ins.getString(
                    R.string.home_device_recom_count,
                )
            )
            // A configured value of "12" yields 12. A non-numeric value such as "abc" makes toInt
            // throw NumberFormatException, which is caught, so 20 is returned.
            count = countString.toInt()
        } catch (e: Exception) {
            // Any exception, including one from the application or resource lookup, leaves count
            // at its default of 20.
            return count
        }
        return count
    }

    override fun requestRecommendSceneWithDeviceIds(
        devIds: String,
        callback: IRecommendWithDevicesResult
    ): List<RecommendPlainScene> {
        // The outcome of this request is reported only through the wrapped callback. The list
        // returned below is read separately, right after this call, so it reflects whatever is
        // stored at that moment.
        RecommendService.requestRecommendSceneWithDeviceIds(
            RelationUtil.relationId_2,
            devIds,
            1,
            RequestRecommendSceneWithDeviceIdsCallback(callback)
        )
        // Parses the stored JSON array string into RecommendPlainScene objects.
        return JSONArray.parseArray(
            SharePreferenceUtil.getDeviceRecommendScene(),
            RecommendPlainScene::class.java
        )
    }
}
