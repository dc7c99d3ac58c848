/*
 * Builds the dashboard scene list and feeds it data. initView inflates the layout and sets up a
 * RecyclerView with a manual-scene adapter, preceded by a recommend adapter when the recommend
 * service provides one. bindDataToView submits both lists and schedules a scroll to the top.
 * initView must run before bindDataToView, because the posted scroll reads rv.
 */
package com.tuya.smart.scene.home.dashboard

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.service.ISceneDashboardViewController
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene

class SceneDashBoardController(
    private val onExecuteManual: (NormalScene, Int) -> Unit,
    private val startForResult: ActivityResultLauncher<Intent>,
    private val unlikeRecommend: (Long) -> Unit
) : ISceneDashboardViewController(onExecuteManual, startForResult, unlikeRecommend) {

    private var dashboardManualAdapter: DashboardManualAdapter? = null
    private var dashboardRecommendAdapter: ListAdapter<RecommendScene, RecyclerView.ViewHolder>? = null
    /**
     * Bound to the main looper, so the delayed scroll runs on the UI thread whichever thread posts
     * it.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    private lateinit var rv: RecyclerView
    override fun initView(mContext: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.scene_dashboard_fragment, parent, false)
        rv = view.findViewById(R.id.Rv)
        dashboardManualAdapter = DashboardManualAdapter(onExecuteManual)
        dashboardRecommendAdapter = MicroServiceUtil.getRecommendService()
                ?.providerDashboardRecommendAdapter(mContext, startForResult, unlikeRecommend)

        // With a recommend adapter, recommended scenes come first and manual scenes follow in one
        // list; otherwise only manual scenes are shown.
        val concatAdapter: RecyclerView.Adapter<*> = if (dashboardRecommendAdapter != null) {
            ConcatAdapter(dashboardRecommendAdapter!!, dashboardManualAdapter!!)
        } else {
            dashboardManualAdapter!!
        }
        rv.adapter = concatAdapter
        rv.itemAnimator = DefaultItemAnimator()
        rv.addItemDecoration(SceneDashBoardItemDecoration(mContext))
        return view
    }

    override fun bindDataToView(
        recommendList: List<RecommendScene>?,
        manualList: List<NormalScene>?
    ) {
        // A null list is submitted as empty, which clears the rows that adapter showed before.
        dashboardManualAdapter?.submitList(manualList ?: emptyList())
        dashboardRecommendAdapter?.submitList(recommendList ?: emptyList())

        // scroll back to the first item once the new lists have been applied
        scrollHandler.run {
            // Dropping pending callbacks means several binds within one second lead to a single
            // scroll, one second after the last bind.
            removeCallbacksAndMessages(null)
            postDelayed({
                rv.scrollToPosition(0)
            }, 1000)
        }
    }
}
