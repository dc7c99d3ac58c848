/*
 * Hosts the manual-scene tab. It inflates a pull-to-refresh container and inserts a separately
 * inflated content view into it. That content holds a normal manual list child fragment and, when
 * a recommend service is found, a recommended-manual child fragment. Pull gestures go to
 * SceneHomeViewModel, whose refreshing flow drives the spinner back. The fragment listens on the
 * SDK event bus from onCreateView to onDestroyView; a scroll-to-top event for manual scenes
 * scrolls the content up and asks the view model to refresh.
 */
package com.tuya.smart.scene.home.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.eventbus.IscrollToTopEvent
import com.tuya.smart.scene.business.eventbus.ScrollToTopModel
import com.tuya.smart.scene.business.util.HomeThemeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.ManualFragmentBinding
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ManualListFragment : Hilt_ManualListFragment(), IscrollToTopEvent {

    private lateinit var binding: ManualFragmentBinding
    private val viewModel: SceneHomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration is paired with unregister in onDestroyView, so events arrive only while
        // binding is set, which onEvent relies on.
        TuyaSdk.getEventBus().register(this)
        binding = ManualFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeLayout = binding.root.findViewById<SwipeToLoadLayout>(R.id.swipe_layout_container)
        // The view is inflated without a parent so it can be added to the swipe layout by hand and
        // then named as the view the layout tracks while dragging.
        val onlyHomeScrollView: View = View.inflate(requireContext(), R.layout.manual_fragment_content, null)
        swipeLayout.addView(onlyHomeScrollView)
        swipeLayout.setTargetView(onlyHomeScrollView)
        swipeLayout.setLoadMoreEnabled(false)
        swipeLayout.setRefreshFinalDragOffset(viewModel.maxRefreshFinalDragOffset)
        // After recreation the child manager restores the earlier child fragments, so they are
        // added only when the container is still empty; without the check, duplicates would stack
        // up.
        if (childFragmentManager.findFragmentById(R.id.fcv_normal_manual_fragment) == null) {
            childFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.fcv_normal_manual_fragment, NormalManualListFragment())
                .commit()

            // The recommend section is added only when the service lookup returns non-null, and
            // only in this same first-creation pass.
            MicroServiceUtil.getRecommendService()?.let {
                childFragmentManager.beginTransaction().setReorderingAllowed(true)
                    .add(R.id.fcv_recommend_manual_fragment, it.providerRecommendManualFragment()!!)
                    .commit()
            }
        }

        swipeLayout.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }
        // Mirror the view model's refreshing state on the swipe layout
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.swipeRefreshing.collect {
                swipeLayout.setRefreshing(it)
            }
        }
        // Theming runs after the content view is attached and is skipped when no style service is
        // returned.
        HomeThemeUtil.getStyleService()?.applyTheme(onlyHomeScrollView, "home_scene_list")
    }

    override fun onDestroyView() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }

    override fun onEvent(model: ScrollToTopModel) {
        if (model.sceneType == SceneType.SCENE_TYPE_MANUAL) {
            // The view is looked up on each event, and the safe call tolerates a layout without
            // this id.
            val scrollView = binding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)
            scrollView?.smoothScrollTo(0, 0)
            viewModel.refreshDataWheneSaveRecommend()
        }
    }
}
