/*
 * Hosts the automation list screen. A swipe-to-refresh layout wraps an inflated content view
 * holding a normal automation list fragment and, when a recommend service is present, a
 * recommended one. Refresh gestures go to SceneHomeViewModel, whose swipeRefreshing flow drives
 * the spinner. The fragment registers on the SDK event bus in onCreateView and unregisters in
 * onDestroyView. While registered, it reacts to scroll-to-top events for the automation type.
 */
package com.tuya.smart.scene.home.automation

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
import com.tuya.smart.scene.home.databinding.AutomationFragmentBinding
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.uispecs.component.SwipeToLoadLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class AutomationListFragment : Hilt_AutomationListFragment(), IscrollToTopEvent {

    /**
     * Events for other scene types are ignored. For automation, it scrolls the content to the top
     * and calls refreshDataWheneSaveRecommend on the view model.
     */
    override fun onEvent(model: ScrollToTopModel) {
        if (model.sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
            val nestedScrollView = binding.root.findViewById<NestedScrollView>(R.id.nested_scroll_view)
            nestedScrollView?.smoothScrollTo(0, 0)
            viewModel.refreshDataWheneSaveRecommend()
        }
    }

    companion object {
        fun newInstance() = AutomationListFragment()
    }

    /**
     * viewModels() scopes this to the fragment and creates it lazily on first access.
     */
    private val viewModel: SceneHomeViewModel by viewModels()

    private lateinit var binding: AutomationFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // This registration pairs with the unregister in onDestroyView, so events arrive only
        // while the view exists.
        TuyaSdk.getEventBus().register(this)
        binding = AutomationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeToLoadLayout = binding.root.findViewById<SwipeToLoadLayout>(R.id.swipe_layout_container)
        val contentView = View.inflate(requireContext(), R.layout.automation_fragment_content, null)
        swipeToLoadLayout.addView(contentView)
        swipeToLoadLayout.setTargetView(contentView)
        swipeToLoadLayout.isLoadMoreEnabled = false
        swipeToLoadLayout.refreshFinalDragOffset = viewModel.maxRefreshFinalDragOffset

        // The null check stops a second copy from being added when the child fragment manager has
        // already restored the fragment after recreation.
        if (childFragmentManager.findFragmentById(R.id.fcv_normal_automation_fragment) == null) {
            childFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fcv_normal_automation_fragment, NormalAutomationListFragment())
                    .commit()
        }
        //可以假如推荐的fragment
        MicroServiceUtil.recommendService?.apply {
            // Inside apply, providerRecommendAutomationFragment is called on the recommend
            // service. If the service is null, this container stays empty.
            if (childFragmentManager.findFragmentById(R.id.fcv_recommend_automation_fragment) == null) {
                childFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .add(R.id.fcv_recommend_automation_fragment, providerRecommendAutomationFragment()!!)
                        .commit()
            }
        }

        swipeToLoadLayout.setOnRefreshListener {
            viewModel.onSwipeRefresh()
        }
        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.swipeRefreshing.collect {
                swipeToLoadLayout.isRefreshing = it
            }
        }
        HomeThemeUtil.getStyleService()?.applyTheme(contentView, "home_scene_list" )
    }

    override fun onDestroyView() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }

}
