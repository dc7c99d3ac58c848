// Stands in for the vendor scene bundle's loading dialog of the action data point editor (absent
// from the repo): a spinner, or the error mark when loading failed.
package com.tuya.smart.scene.device.datapoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceActionLoadingFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActionDeviceLoadingFragment : Hilt_ActionDeviceLoadingFragment() {

    companion object {
        fun newInstance() = ActionDeviceLoadingFragment()
    }

    private var binding: DeviceActionLoadingFragmentBinding? = null
    private var error = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DeviceActionLoadingFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        if (error) setErrorView()
        return binding.root
    }

    fun setErrorView() {
        error = true
        binding?.apply {
            pbSceneExecute.visibility = View.GONE
            ivError.visibility = View.VISIBLE
            tvMessage.setText(R.string.scene_load_failed)
        }
    }
}
