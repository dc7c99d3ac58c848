// Stands in for the vendor scene bundle's value condition page (absent from the repo): the
// operator and the number (a seek bar over the data point's range by its step, shown in its scale
// and unit).
package com.tuya.smart.scene.device.datapoint.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.device.databinding.DeviceTempTypeFragmentBinding
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.uispecs.component.SeekBar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.pow
import kotlinx.coroutines.flow.collect

/** What the condition detail screen hands its touches to first. */
interface DeviceValueTypeFragmentBridge {
    /** Whether the page took this touch (a touch outside a focused field ends its editing). */
    fun dispatchTouchFromActivity(ev: MotionEvent, currentFocus: View?): Boolean
}

@AndroidEntryPoint
class DeviceValueTypeFragment : Hilt_DeviceValueTypeFragment(), DeviceValueTypeFragmentBridge {
    private val viewModel: ConditionDatapointListViewModel by activityViewModels()
    private lateinit var binding: DeviceTempTypeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceTempTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DeviceValueAdapter { viewModel.changeValueOperator(it) }
        binding.rvDeviceOperator.adapter = adapter
        lifecycleScope.launchWhenStarted {
            viewModel.datapointDetail.collect { detail ->
                val data = detail?.valueTypeData ?: return@collect
                adapter.submitList(data.operators)
                binding.sbDeviceValue.setOnProgressChangeListener(null)
                binding.sbDeviceValue.min = data.min
                binding.sbDeviceValue.max = data.max
                binding.sbDeviceValue.step = data.step
                binding.sbDeviceValue.setProgress(data.value, false)
                binding.tvDeviceValue.text = format(data.value, data.scale)
                binding.tvValueUnit.text = data.unit
                binding.tvRangeStart.text = format(data.min, data.scale)
                binding.tvRangeEnd.text = format(data.max, data.scale)
                binding.sbDeviceValue.setOnProgressChangeListener(object : SeekBar.OnProgressChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                        if (fromUser) viewModel.updateValueData(value)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })
            }
        }
    }

    private fun format(value: Int, scale: Int) =
        if (scale == 0) value.toString() else "%.${scale}f".format(value / 10.0.pow(scale))

    override fun dispatchTouchFromActivity(ev: MotionEvent, currentFocus: View?): Boolean {
        currentFocus?.clearFocus()
        return false
    }
}
