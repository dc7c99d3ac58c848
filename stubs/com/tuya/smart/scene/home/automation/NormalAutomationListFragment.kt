// Stand-in for the vendor scene bundle's automation list page (absent from the repo): the home's
// working automations as automation cards, each with its on/off switch; a tap opens it in the editor.
package com.tuya.smart.scene.home.automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class NormalAutomationListFragment : Hilt_NormalAutomationListFragment() {

    private val viewModel: AutomationListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val empty = TextView(requireContext()).apply { text = "No automation" }
        val adapter = NormalAutomationAdapter(object : OnAutomationClickListener {
            override fun launchAutomationDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }

            override fun switchEnable(sceneId: String) {
                viewModel.validateSwitchEnable(sceneId)
            }
        })
        page.addView(empty)
        page.addView(RecyclerView(requireContext()).apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        lifecycleScope.launchWhenStarted {
            viewModel.normalAutomationList.collect { scenes ->
                empty.visibility = if (scenes.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(scenes)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.navigationActions.collect { it.navigation(requireActivity(), childFragmentManager) }
        }
        return page
    }
}
