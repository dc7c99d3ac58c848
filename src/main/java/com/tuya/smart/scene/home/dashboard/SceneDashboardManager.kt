/*
 * Connects a fragment to SceneDashboardDPCViewModel and forwards its results to an
 * ISceneDashboardCallBack. init gets the view model from the fragment's ViewModelStore, then
 * collects its flows while the fragment is started: recommended and remote manual lists go to the
 * callback, navigation actions run, and changes to the local manual list reload both lists. The
 * controller from getSceneDashboardController sends scene clicks, activity results and
 * option-sheet choices back to that same view model. Until init runs, and again after onDestroy,
 * viewModel is null, so every call on it is skipped.
 */
package com.tuya.smart.scene.home.dashboard

import android.app.Activity
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.service.ISceneDashboardCallBack
import com.tuya.smart.scene.business.service.ISceneDashboardManager
import com.tuya.smart.scene.business.service.ISceneDashboardViewController
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.service.HomeAnalysisUtil
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import kotlinx.coroutines.flow.collect

class SceneDashboardManager : ISceneDashboardManager {

    private var viewModel: SceneDashboardDPCViewModel? = null

    override fun init(
        mFragment: Fragment,
        mContext: Context,
        callBack: ISceneDashboardCallBack
    ) {
        // ViewModelLazy returns the instance already held in the fragment's store if there is one,
        // so calling init again reuses the same view model.
        viewModel = ViewModelLazy(
            SceneDashboardDPCViewModel::class,
            { mFragment.viewModelStore },
            { mFragment.defaultViewModelProviderFactory }).value
        // Each flow gets its own coroutine, so a slow collector never blocks the others;
        // launchWhenStarted pauses collection while the fragment is below STARTED.
        mFragment.lifecycleScope.launchWhenStarted {
            viewModel?.dashboardRecommendList?.collect {
                // Recommendations arrive in the first argument and remote manual lists in the
                // second, with the other argument null, so the callback can tell them apart.
                callBack.onResult(it, null)
            }
        }

        mFragment.lifecycleScope.launchWhenStarted {
            viewModel?.navigationActions?.collect {
                it.navigation(mContext, mFragment.childFragmentManager)
            }
        }

        mFragment.lifecycleScope.launchWhenStarted {
            // The emitted value is ignored; any change only triggers refreshData, which reloads
            // both the manual and the recommended lists.
            viewModel?.dashboardManualList?.collect {
                refreshData()
            }
        }

        mFragment.lifecycleScope.launchWhenStarted {
            viewModel?.dashboardManualListFromRemote?.collect {
                callBack.onResult(null, it)
            }
        }

        mFragment.lifecycleScope.launchWhenStarted {
            viewModel?.unlikeRecommendResult?.collect {
                // Only a successful unlike shows a toast; failures are not reported.
                if (it.succeeded) {
                    mContext.getString(R.string.ty_scene_recom_not_interest_toast).apply {
                        UIUtil.showToast(
                            mContext,
                            this, TYCommonToastStyleEnum.SUCCESS
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        viewModel = null
    }

    override fun refreshData() {
        viewModel?.refreshManualList()
        viewModel?.loadDashboardRecommendList()
    }

    override fun getSceneDashboardController(
        mContext: Context,
        mFragment: Fragment,
    ): ISceneDashboardViewController {
        return SceneDashBoardController(
            { scene, pos ->
                viewModel?.validateExecuteData(scene.id, "home")
                HomeAnalysisUtil.homeNormalSceneClick(scene, pos)
            },
            mFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Result codes other than these two, such as a cancel, do nothing.
                when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        viewModel?.loadDashboardRecommendList()
                        RouterManager.launchSceneTab(mContext)
                    }

                    Activity.RESULT_FIRST_USER -> viewModel?.emptyDashboardRecommendList()
                }
            },
            {
                showBottomDialog(
                    mContext,
                    if (RelationUtil.isAdmin()) {
                        listOf(
                            mContext.getString(R.string.scene_un_interest),
                            mContext.getString(R.string.ty_home_dont_show_again)
                        )
                    } else {
                        listOf(mContext.getString(R.string.scene_un_interest))
                    },
                    it
                )
            }
        )
    }

    fun showBottomDialog(mContext: Context, arr: List<String>, recommendId: Long) {
        TYCommonActionSheet.Builder(mContext)
            .setOptions(arr) { _, index, _ ->
                when (index) {
                    0 -> viewModel?.unlikeRecommendScene(recommendId)
                    1 -> viewModel?.neverShowScene()
                }
            }
            .show()
    }
}
