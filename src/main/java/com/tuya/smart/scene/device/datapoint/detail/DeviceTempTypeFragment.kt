/*
 * Edits a temperature-type value condition: operators go into a RecyclerView adapter, and a
 * SeekBar picks the value as an index into the view model's temperature lists. Edits go to the
 * shared view model, whose datapointDetail flow this fragment collects. Two local flags mark an
 * operator or slider change, so the collector can skip resetting the widgets once, and are then
 * cleared.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.device.databinding.DeviceTempTypeFragmentBinding
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.uispecs.component.SeekBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * description :条件的温度类型值
 */
@AndroidEntryPoint
class DeviceTempTypeFragment : Hilt_DeviceTempTypeFragment() {
    /**
     * activityViewModels gives the instance owned by the host activity, so this fragment shares
     * its state with the activity's other screens.
     */
    private val viewModel: ConditionDatapointListViewModel by activityViewModels()
    private lateinit var binding: DeviceTempTypeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceTempTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are captured by the adapter callback, the slider listener and the collector.
        // The collector clears them after each emission, so each one affects only the next
        // emission.
        var changeOperator = false
        var changeValue = false
        val adapter = DeviceValueAdapter {
            changeOperator = true
            viewModel.changeValueOperator(it)
        }
        binding.rvDeviceOperator.adapter = adapter
        binding.sbDeviceValue.isIndicatorPopupEnabled = false

        binding.sbDeviceValue.setOnProgressChangeListener(object :
            SeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                // Progress set from code is ignored here, so setting the slider during setup is
                // not written back to the view model.
                if (!fromUser) {
                    return
                }
                // Progress is an index, not a temperature, and the label is the scaled string at
                // that index.
                binding.tvDeviceValue.text = viewModel.tempConvertWithScaleRangeList?.get(value)
                changeValue = true
                viewModel.updateValueData(value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.datapointDetail
                .collect {
                    // After a slider drag the whole refresh is skipped, so the slider and operator
                    // list are not reset mid-edit.
                    if (it != null && it.valueTypeData != null && !changeValue) {
                        adapter.submitList(it.valueTypeData.operators)

                        if (!changeOperator) {
                            binding.sbDeviceValue.progressType = 0
                            binding.sbDeviceValue.step = 1
                            binding.sbDeviceValue.min = 0
                            // Max is the last index, so 5 entries give a range of 0 to 4, and a
                            // null list gives max 0.
                            binding.sbDeviceValue.max =
                                (viewModel.tempConvertRangeList?.size ?: 1) - 1
                            binding.sbDeviceValue.setProgress(it.valueTypeData.value, false)
                            binding.tvDeviceValue.text =
                                viewModel.tempConvertWithScaleRangeList?.let { tempList ->
                                    if (it.valueTypeData.value in tempList.indices) {
                                        tempList[it.valueTypeData.value]
                                    } else {
                                        tempList[0]
                                    }
                                }
                            binding.tvValueUnit.text = viewModel.showTempUnit
                            // The range labels show the first and last scaled entries, each
                            // followed by the display unit.
                            binding.tvRangeStart.text =
                                viewModel.tempConvertWithScaleRangeList
                                    ?.first().toString() + viewModel.showTempUnit
                            binding.tvRangeEnd.text = viewModel.tempConvertWithScaleRangeList
                                ?.last().toString() + viewModel.showTempUnit

                        }
                    }
                    // The flags are cleared even when the refresh above was skipped.
                    changeOperator = false
                    changeValue = false
                }
        }
    }

}
