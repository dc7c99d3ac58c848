// Stand-in for the vendor scene bundle's automation list page (absent from the repo): the home's
// working automations, each with its on/off switch; a tap opens it in the editor.
package com.tuya.smart.scene.home.automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class NormalAutomationListFragment : Hilt_NormalAutomationListFragment() {

    private val viewModel: AutomationListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        lifecycleScope.launchWhenStarted {
            viewModel.normalAutomationList.collect { scenes ->
                list.removeAllViews()
                if (scenes.isEmpty()) list.addView(TextView(requireContext()).apply { text = "No automation" })
                scenes.forEach { scene ->
                    val sceneId = scene.id ?: return@forEach
                    list.addView(LinearLayout(requireContext()).apply {
                        addView(TextView(context).apply {
                            text = scene.name
                            setOnClickListener { viewModel.launchSceneDetail(sceneId) }
                        })
                        addView(Switch(context).apply {
                            isChecked = scene.enabled
                            contentDescription = "${scene.name} switch"
                            setOnCheckedChangeListener { _: CompoundButton, _: Boolean -> viewModel.validateSwitchEnable(sceneId) }
                        })
                    })
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.navigationActions.collect { it.navigation(requireActivity(), childFragmentManager) }
        }
        return list
    }
}
