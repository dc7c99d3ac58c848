/*
 * Shows the home screen's list of manual (one-tap) scenes in a grid, with an empty state, a banner
 * that counts invalid scenes, and exposure and click analytics. The ManualListViewModel owns the
 * data. The fragment starts one load when the view is created and then redraws from several flows
 * that it collects on the view's lifecycle. The manual-list, invalid-count, collect-list and
 * recommend-list flows all call resizePadding, which keeps the last collect and recommend flags in
 * two fields. Those flags decide the empty view's padding. The Bluetooth IoT listener is
 * registered in onViewCreated and unregistered in onDestroy.
 */
package com.tuya.smart.scene.home.manual

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.HomeThemeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.aircraft.SceneHomePlugUtil
import com.tuya.smart.scene.home.databinding.NormalManualListFragmentBinding
import com.tuya.smart.scene.home.invalid.SceneInvalidDialogActivity
import com.tuya.smart.scene.home.tab.SceneViewPagerFragment
import com.tuya.smart.scene.home.util.ViewUtil
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabEmptyContainer
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.theme.TyTheme

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect

/**
 * Desc:普通场景列表页
 */
@AndroidEntryPoint
class NormalManualListFragment : Hilt_NormalManualListFragment() {

    /**
     * Scoped to this fragment, so the list state survives view re-creation while the fragment
     * lives.
     */
    private val viewModel: ManualListViewModel by viewModels()
    lateinit var binding: NormalManualListFragmentBinding

    /**
     * Last flags passed to resizePadding; compared with the next call to detect a switch from
     * shown to hidden.
     */
    private var showCollectView: Boolean = false
    private var showRecommendView: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tapping the invalid banner opens the invalid-scene dialog, and the add button logs an
        // event and then opens the construct guide if that service is available.
        binding = NormalManualListFragmentBinding.inflate(inflater,container,false)
        binding.viewInvalid.root.setOnClickListener {
            SceneInvalidDialogActivity.launchSceneInvalidDialogActivity(activity,true)
        }
        binding.tvAddScene.setOnClickListener {
            mutableMapOf("position" to "mainButton").also{
                AnalysisUtil.eventMap("ty_hkb0hxyofprzt0a3kuvh0iiok78r6sre",it)
            }
            MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(requireContext())

        }
        // Both helpers use binding, so they must run after the inflate above.
        initEmptyView()
        resizeContainerMargin()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.registerBleIotDataListener()
        // executeManual looks the scene up by id and logs it with its index in the current list
        // before running it, so a scene missing from the list is still executed but not logged.
        val adapter = NormalManualAdapter(object: OnManualClickListener{
            override fun executeManual(sceneId: String) {
                viewModel.normalManualList.value.find { it.id == sceneId }?.let {
                    AnalysisUtil.eventMap("ty_30yzvtxylnfse4b1iyojsnni17enkbxz", it.generateBuryingPointData(viewModel.normalManualList.value.indexOf(it)))
                }
                viewModel.clickScene(sceneId, "smart")
            }

            override fun launchManualDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }
        })
        //notifyItemChanged后禁止播放动画效果
        binding.rvNormalManual.itemAnimator = null
        //禁止RecyclerView嵌套滑动
        binding.rvNormalManual.isNestedScrollingEnabled = false
        // Column count comes from PadSceneUtil with the pad-mode flag; item spacing is 20 dp on
        // pad and 10 dp otherwise.
        binding.rvNormalManual.layoutManager = GridLayoutManager(
            requireActivity(),
            PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(), requireActivity(), "homepage_scene_one_click_span_count"))
        binding.rvNormalManual.addItemDecoration(
            SceneGridItemDecoration(
                requireActivity(),
                UIUtil.dp2px(requireActivity(), if (PadWrapperUtil.isPadMode()) 20f else 10f)
            )
        )
        binding.rvNormalManual.adapter = adapter

        //监听item的可见变化埋点
        ExposeUtil<NormalScene>().apply {
            setRecyclerItemExposeListener(binding.rvNormalManual, object : OnItemExposeListener {
                override fun onItemViewVisible(isVisible: Boolean, position: Int) {
                    // The range check skips stale positions; on an empty list 0..-1 is empty, so
                    // nothing is logged.
                    viewModel.normalManualList.value.let { data ->
                        if (isVisible && position in 0..data.size - 1) {
                            val manual = data[position]
                            val paramData = manual.generateBuryingPointData(position)
                            AnalysisUtil.eventMap("ty_f9grd52o3xis1ppvnixe526ydk1mu1ce", paramData)
                        }
                    }

                }
            })
        }

        //数据区监听逻辑
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Builds tip text with the invalid count and appends the title tip, then colors only
            // the appended part. For example, a 12-character tip plus a 4-character title gives a
            // span from 12 to 16.
            viewModel.refreshInvalidManualCount.collect {
                val tip = getString(R.string.ty_scene_invalid_manual_tip).format(it.size)
                binding.viewInvalid.root.visibility = if(it.isNotEmpty()) View.VISIBLE else View.GONE
                HomeThemeUtil.styleService?.apply {
                    applyTheme(binding.viewInvalid.content, "invalid_manual_tip")
                }

                val spannableStr = SpannableString(tip + getString(R.string.ty_scene_invalid_title_tip))
                spannableStr.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_017AFF)),
                    tip.length,
                    spannableStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.viewInvalid.tvTip.text = spannableStr
                // A non-empty invalid list is passed as the collect flag, with the recommend flag
                // false.
                resizePadding(it.isNotEmpty())
            }
        }
        // Unlike the other collectors this one runs from CREATED, so list updates reach the
        // adapter before the fragment is started.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.normalManualList.collect {
                binding.llManualEmpty.visibility = if(it.isEmpty()) View.VISIBLE else View.GONE
                // Re-applies the stored flags because the empty view's visibility may have just
                // changed.
                resizePadding(showCollectView, showRecommendView)
                adapter.submitList(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // One-shot load whose successful result is applied the same way as the list flow:
            // empty-view visibility, padding, then submitList.
            val result = viewModel.loadManualList()
            if (result.succeeded) {
                binding.llManualEmpty.visibility = if(result.data!!.isEmpty()) View.VISIBLE else View.GONE
                resizePadding(showCollectView, showRecommendView)
                adapter.submitList(result.data)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted action navigates itself using the activity and the child fragment
            // manager.
            viewModel.navigationActions.collect {
                it.navigation(requireActivity(), childFragmentManager)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.recommendManualList.collect {
                // Recommend updates pass collect as false, and collect updates pass recommend as
                // false, so each call replaces both stored flags.
                resizePadding(false, it.isNotEmpty())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.collectManualList.collect {
                resizePadding(it.isNotEmpty(), false)
            }
        }

    }

    /**
     * Padding is skipped when both flags go from some true to all false, and also when the empty
     * view is hidden. In every other case ViewUtil resizes the empty view for the combined flag.
     */
    private fun resizePadding(show_collect_view: Boolean = false, show_recommend_view: Boolean = false) {
        val isShowCollect = show_collect_view || show_recommend_view
        val wasShowCollect = showCollectView || showRecommendView
        showCollectView = show_collect_view
        showRecommendView = show_recommend_view
        if(!isShowCollect && wasShowCollect) return
        if (binding.llManualEmpty.visibility == View.GONE) return
        ViewUtil.resizePadding(requireContext(), binding.llManualEmpty, isShowCollect)
    }

    /**
     * Sets equal start and end margins from the theme dimension on the list container and on the
     * invalid banner, but only when their parent is a LinearLayout.
     */
    private fun resizeContainerMargin() {

        binding.flContainer?.apply {
            if (layoutParams is LinearLayout.LayoutParams) {
                val lp = layoutParams as LinearLayout.LayoutParams
                //这里进行左右的边距配置

                lp.marginStart = TYThemeUtil.dp2px(
                    context,
                    TyTheme.getDimen("P4")
                ) - 2
                lp.marginEnd = TYThemeUtil.dp2px(
                    context,
                    TyTheme.getDimen("P4")
                ) - 2
            }
            // Assigning layoutParams back makes the view request a new layout, so the changed
            // margins take effect.
            layoutParams = layoutParams
        }

        binding.viewInvalid.root?.apply {
            if (layoutParams is LinearLayout.LayoutParams) {
                val lp = layoutParams as LinearLayout.LayoutParams
                //这里进行左右的边距配置

                lp.marginStart = TYThemeUtil.dp2px(
                    context,
                    TyTheme.getDimen("P4")
                ) - 2
                lp.marginEnd = TYThemeUtil.dp2px(
                    context,
                    TyTheme.getDimen("P4")
                ) - 2
            }
            layoutParams = layoutParams
        }

    }

    private fun initEmptyView(){
        // Reads the manual-tab entry of the plugin's empty-image map; "resEmptyBgId" counts only
        // when it is an Int, and any other case yields 0.
        val tabEmptyContainerResultData = (SceneHomePlugUtil.mPlugSceneHomeApi.sceneTabEmptyContainer.result as ISceneTabEmptyContainer).tabEmptyImageRes(SceneViewPagerFragment.homeEmptyResConfig)
        val emptyResId = tabEmptyContainerResultData?.let {
            if (it[SceneType.SCENE_TYPE_MANUAL]?.get("resEmptyBgId") is Int) {
                it[SceneType.SCENE_TYPE_MANUAL]?.get("resEmptyBgId") as Int
            } else 0
        } ?: 0

        // A value of 0 keeps the image set in the layout.
        if(emptyResId!=0){
            binding.ivEmpty.setImageResource(emptyResId)
        }
    }

    /**
     * Unregisters the listener before super, pairing with the registration in onViewCreated.
     */
    override fun onDestroy() {
        viewModel.unregisterBleIotDataListener()
        super.onDestroy()
    }

}
