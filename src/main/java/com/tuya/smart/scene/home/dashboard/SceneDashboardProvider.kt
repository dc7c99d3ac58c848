/*
 * Feeds a scene dashboard section into a host container. On creation it looks up the scene home
 * service, sets up that service's dashboard manager with the container's fragment and this
 * provider as the callback, and takes a view controller from it. The manager later reports
 * recommended and manual scenes through onResult, which stores them and asks the container to
 * refresh this provider. bindData then shows or hides the section and pushes the stored lists into
 * the adapter. The adapter needs the controller, so onCreate must run before the adapter is read.
 */
package com.tuya.smart.scene.home.dashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.scene.business.service.ISceneDashboardCallBack
import com.tuya.smart.scene.business.service.ISceneDashboardViewController
import com.tuya.smart.scene.business.service.SceneHomeService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class SceneDashboardProvider : AbstractDPCProvider(), ISceneDashboardCallBack {

    /**
     * Resolved once, on first access, and stays null if no scene home service is registered; in
     * that case the manager calls below are skipped.
     */
    private val sceneDashboardManager by lazy {
        (MicroServiceManager.getInstance()
            .findServiceByInterface(SceneHomeService::class.java.name) as SceneHomeService?)
            ?.providerSceneDashboardManager()
    }

    private var sceneDashboardController: ISceneDashboardViewController? = null
    private var recommendList: List<RecommendScene>? = null
    private var manualList: List<NormalScene>? = null

    override fun onCreate(context: Context?, iContainer: IContainer?, extParam: ExtParam) {
        super.onCreate(context, iContainer, extParam)
        sceneDashboardManager?.apply {
            // Needs a non-null context and a container holding a fragment, or the forced unwraps
            // throw.
            init(mIContainer!!.fragment!!, context!!, this@SceneDashboardProvider)
        }
        sceneDashboardController = sceneDashboardManager?.run {
            this.getSceneDashboardController(context!!, iContainer!!.fragment!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sceneDashboardManager?.apply {
            onDestroy()
        }
    }

    /**
     * Builds a new adapter on each read, so the controller must already have been set by onCreate.
     */
    override val adapter: RecyclerView.Adapter<*> get() {
        return SceneDashboardAdapter(
            mContext = mContext!!,
            viewController = sceneDashboardController!!
        )
    }

    override fun reloadProvider() {
        // Without a manager no data can arrive, so the container is asked to refresh this provider
        // directly.
        if (sceneDashboardManager == null) {
            mIContainer?.refreshProvider(this)
        } else {
            sceneDashboardManager?.refreshData()
        }
    }

    override fun onResult(
        recommendList: List<RecommendScene>?,
        manualList: List<NormalScene>?
    ) {
        // A null argument keeps the previously stored list instead of clearing it.
        recommendList?.let {
            this.recommendList = it
        }

        manualList?.let {
            this.manualList = it
        }
        mIContainer?.refreshProvider(this)
    }

    override fun bindData(adapter: RecyclerView.Adapter<*>) {

        // 控制展示
        when {
            recommendList.isNullOrEmpty() && manualList.isNullOrEmpty() -> {
                mIContainer?.hideProvider(this)
            }

            else -> {
                mIContainer?.showProvider(this)
            }
        }

        // Stops here if the container did not end up showing this provider, so a hidden section is
        // not filled.
        if (mIContainer?.isProviderVisible(this) != true) {
            return
        }

        (adapter as SceneDashboardAdapter).apply {
            recommends = recommendList
            manuals = manualList
            // Only position 0 is notified after both lists are set.
            this.notifyItemChanged(0)
        }
    }

}
