// Stand-in for the vendor scene bundle's offline-device prompt (absent from the repo): before a
// scene runs, the devices of its actions that are offline; "Run anyway" hands the scene back
// (fragment result REQUEST_KEY), "Cancel" closes.
package com.tuya.smart.scene.home.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.home.NavigationAction
import kotlinx.coroutines.flow.collect

class SceneOfflineDeviceListDialogFragment : DialogFragment() {

    private val viewModel by viewModels<OfflineDeviceListModel>(ownerProducer = { requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sceneId = requireArguments().getString(NavigationAction.ARG_SCENE_ID)!!
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        page.addView(TextView(requireContext()).apply { text = "These devices are offline:" })
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        page.addView(list)
        page.addView(Button(requireContext()).apply {
            text = "Run anyway"
            setOnClickListener {
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(NavigationAction.ARG_SCENE_ID to sceneId))
                dismiss()
            }
        })
        page.addView(Button(requireContext()).apply {
            text = "Cancel"
            setOnClickListener { dismiss() }
        })
        lifecycleScope.launchWhenStarted {
            viewModel.offlineActions.collect { actions ->
                list.removeAllViews()
                actions.forEach { list.addView(TextView(requireContext()).apply { text = it.entityName }) }
            }
        }
        viewModel.loadOfflineDevices(sceneId)
        return page
    }

    companion object {
        const val REQUEST_KEY = "scene_offline_run_anyway"
    }
}
