// Stand-in for the vendor scene bundle's scene-run result dialog (absent from the repo): the scene
// that ran and the devices of its actions that did not take part.
package com.tuya.smart.scene.home.execute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.home.NavigationAction
import com.tuya.smart.standin.StandInStore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class ExecuteResultFragment : Hilt_ExecuteResultFragment() {

    private val viewModel by viewModels<ExecuteResultViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val text = TextView(requireContext())
        page.addView(text)
        page.addView(Button(requireContext()).apply {
            this.text = "OK"
            setOnClickListener { dismiss() }
        })
        lifecycleScope.launchWhenStarted {
            viewModel.scene.combine(viewModel.failedDevices) { scene, failed -> scene to failed }.collect { (scene, failed) ->
                failed ?: return@collect
                val store = StandInStore.get()
                val names = synchronized(store) { failed.map { store.devices[it]?.name ?: it } }
                text.text = if (names.isEmpty()) "${scene?.name ?: ""} ran" else "${scene?.name ?: ""} ran; not reached: ${names.joinToString()}"
            }
        }
        arguments?.getString(NavigationAction.ARG_SCENE_ID)?.let { viewModel.loadExecuteResult(it) }
        return page
    }

    override fun onDestroy() {
        viewModel.releaseDeviceMonitor()
        super.onDestroy()
    }
}
