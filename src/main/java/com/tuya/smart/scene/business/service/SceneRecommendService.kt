/*
 * Defines the contract for recommended scenes, with no state of its own and every member abstract.
 * Subclasses match scenes and supply home and dashboard fragments and list adapters. They also
 * register exposure, open recommendation detail pages and load dashboard recommendation data. The
 * default arguments declared here apply to calls made through this type, because Kotlin overrides
 * inherit them and cannot redeclare them. launchRecommendDetailForResult has two overloads: one
 * takes a String id and an Activity, the other takes a Long id with an optional result launcher.
 */
package com.tuya.smart.scene.business.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.business.interfaces.ILoadDataListener
import com.tuya.smart.scene.business.interfaces.IRecommendWithDevicesResult
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.recommend.RecommendPlainScene

abstract class SceneRecommendService : MicroService() {

    abstract fun matchScene(activity: Activity)

    /**
     * Returns a name as a String, not a Fragment instance.
     */
    abstract fun getRecommendDialogFragmentName(): String

    /**
     * Returns a name as a String, not an Activity class.
     */
    abstract fun getRecommendDialogActivityName(): String

    /**
     * 获取首页自动化tab
     */
    abstract fun providerRecommendAutomationFragment(): Fragment?

    abstract fun providerRecommendManualFragment(): Fragment?

    /**
     * 获取首页推荐adapter
     */
    abstract fun providerRecommendAutomationAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder>

    /**
     * 获取手动推荐adapter
     */
    abstract fun providerRecommendManualAdapter(context: Context): ListAdapter<RecommendScene, RecyclerView.ViewHolder>

    /**
     * 获取首页仪表盘推荐adapter
     */
    abstract fun providerDashboardRecommendAdapter(
        context: Context,
        startForResult: ActivityResultLauncher<Intent>,
        unlikeRecommend: (sceneId: Long) -> Unit
    ): ListAdapter<RecommendScene, RecyclerView.ViewHolder>

    /**
     * 获取首页自动化-标题adapter
     */
    abstract fun providerAutomationTitleAdapter(titleSize: Int? = null): ListAdapter<String, RecyclerView.ViewHolder>

    /**
     * 获取首页手动-标题adapter
     */
    abstract fun providerManualTitleAdapter(titleSize: Int? = null): ListAdapter<String, RecyclerView.ViewHolder>

    abstract fun getRecommendDeviceCount(): Int

    /**
     * 登记推荐
     */
    abstract fun exposeTemplateRecommend(recommendScene: RecommendScene, sort: Int = 1)

    /**
     * 启动推荐详情
     */
    abstract fun launchRecommendDetail(
        context: Context,
        recommendId: Long,
        recommendScene: RecommendScene,
        source: String
    )


    /**
     * This takes an Activity, unlike the parameterless MicroService onDestroy that
     * SceneRNRouterService overrides.
     */
    abstract fun onDestroy(activity: Activity)


    /**
     * It returns a list and also takes a result callback; this contract does not say which one
     * carries the data.
     */
    abstract fun requestRecommendSceneWithDeviceIds(
        devIds: String,
        callback: IRecommendWithDevicesResult,
    ):List<RecommendPlainScene>


    /**
     * 启动推荐详情
     * @param recommendId String 标识场景ID
     */
    abstract fun launchRecommendDetailForResult(
        context: Activity,
        recommendId: String
    )

    /**
     * 加载仪表盘推荐数据
     * @param devId 设备ID
     * @param iLoadDataListener 数据返回后回调监听 可无
     */
    abstract fun loadRecommendData(
        activity: Activity,
        devId: String?,
        iLoadDataListener: ILoadDataListener? = null
    )

    /**
     * 仪表盘推荐打开详情页
     * @param recommendId 推荐ID
     * @param source 来源
     * @param recommendScene 推荐场景
     */
    abstract fun launchRecommendDetailForResult(
        resultLauncher: ActivityResultLauncher<Intent>? = null,
        context: Context,
        recommendId: Long,
        source: String,
        recommendScene: RecommendScene? = null
    )

}
