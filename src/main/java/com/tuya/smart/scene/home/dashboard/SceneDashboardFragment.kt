/*
 * Hosts the scene dashboard: one recycler view that shows recommended scenes ahead of manual
 * scenes, when a recommend service supplies an adapter. The view model owns the data. Once the
 * view exists, the fragment wires adapters and callbacks to it and collects five of its flows
 * while the view is at least started. The package's collector classes read the public viewModel
 * and binding fields, so binding must be inflated before they run.
 */
package com.tuya.smart.scene.home.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.core.mapToNormal
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneDashboardFragmentBinding
import com.tuya.smart.scene.home.service.HomeAnalysisUtil
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneDashboardFragment : Hilt_SceneDashboardFragment() {

    val viewModel: SceneDashboardViewModel by viewModels()

    lateinit var binding: SceneDashboardFragmentBinding

    private lateinit var startForResult : ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneDashboardFragmentBinding.inflate(inflater, container, false)
        // OK reloads recommendations and opens the scene tab; FIRST_USER clears the recommend
        // list; any other code, including cancel, does nothing.
        startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        viewModel.loadDashboardRecommendList()
                        RouterManager.launchSceneTab(requireContext())
                    }
                    Activity.RESULT_FIRST_USER -> {
                        viewModel.emptyDashboardRecommendList()
                    }
                }
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping a manual scene asks the view model to validate and execute it with the "home"
        // source, then records the click with its position.
        val manualAdapter = DashboardManualAdapter { normalScene, position ->
            viewModel.validateExecuteData(normalScene.id, "home")
            HomeAnalysisUtil.homeNormalSceneClick(normalScene, position)
        }

        // Null when no recommend service is available. The callback gets a recommendation id and
        // opens the bottom sheet, and only admins get the second option.
        val adapter = MicroServiceUtil.recommendService?.providerDashboardRecommendAdapter(
            requireContext(),
            startForResult
        ) {
            showBottomDialog(if (RelationUtil.isAdmin()) {
                listOf(getString(R.string.scene_un_interest), getString(R.string.ty_home_dont_show_again))
            } else {
                listOf(getString(R.string.scene_un_interest))
            }, it)
        }

        // 推荐列表补充曝光事件
        val exposeUtil = ExposeUtil<Any>()
        exposeUtil.setRecyclerItemExposeListener(binding.root, object : OnItemExposeListener {
            override fun onItemViewVisible(visible: Boolean, position: Int) {
                // 跳过首尾两项
                val list = viewModel.dashboardRecommendList.value
                // Both ends are skipped and the index stays inside the current recommend list:
                // with five items, only positions 1 to 3 are reported.
                if (visible && (position > 0) && (position < list.size - 1)) {
                    HomeAnalysisUtil.exposeHomeScene(list[position].mapToNormal(), position)
                }
            }
        })

        // Recommended rows come first and manual rows after; without a recommend adapter the list
        // shows only manual scenes.
        val dashboardAdapter = if (adapter != null) { ConcatAdapter(adapter, manualAdapter) } else { manualAdapter }

        // Requests recommendations before any flow is collected; the results arrive through the
        // recommend list collector once the view reaches started.
        refreshRecommendData()

        with(binding.root) {
            this.adapter = dashboardAdapter
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SceneDashBoardItemDecoration(requireContext()))
        }

        // launchWhenStarted suspends collection whenever the view drops below started and stops
        // when the view is destroyed, so no emission touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dashboardRecommendList.collect(RecommendListCollector(adapter, this@SceneDashboardFragment)::emit)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each navigation action runs against the host activity and this fragment's child
            // fragment manager.
            viewModel.navigationActions.collect {
                it.navigation(requireActivity(), childFragmentManager)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Emissions here only trigger a refresh; the manual adapter is filled solely by the
            // remote flow below.
            viewModel.dashboardManualList.collect(ManualListRefreshCollector(this@SceneDashboardFragment)::emit)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dashboardManualListFromRemote.collect(ManualListCollector(manualAdapter, this@SceneDashboardFragment)::emit)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.unlikeRecommendResult.collect(UnlikeResultCollector(this@SceneDashboardFragment)::emit)
        }
    }

    fun refreshRecommendData() {
        viewModel.loadDashboardRecommendList()
    }

    //底部弹出
    private fun showBottomDialog(arr: List<String>, recommendId: Long) {
        // Index 0 marks this recommendation as unwanted; index 1, present only in the admin list,
        // calls neverShowScene without the id.
        TYCommonActionSheet.Builder(requireContext()).setOptions(arr, object : ITYCommonActionSheet.OnSelectListener {
            override fun onSelect(actionSheet: ITYCommonActionSheet, index: Int, option: CharSequence) {
                when (index) {
                    0 -> {
                        viewModel.unlikeRecommendScene(recommendId)
                    }
                    1 -> {
                        viewModel.neverShowScene()
                    }
                }
            }
        }).show()
    }

    companion object {
        fun newInstance(): SceneDashboardFragment = SceneDashboardFragment()
    }

}
