// Stands in for the vendor scene bundle's option condition page (absent from the repo): the data
// point's options (on/off, an enum's values, or the data point itself for text and raw ones); a
// click chooses one and saves the condition, or opens the duration screen for a duration option.
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DeviceOtherTypeFragment : Hilt_DeviceOtherTypeFragment() {
    private val viewModel: ConditionDatapointListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as LinearLayout
        lifecycleScope.launchWhenStarted {
            viewModel.datapointDetail.collect { detail ->
                list.removeAllViews()
                detail?.otherTypeData?.forEach { option ->
                    list.addView(CheckedTextView(list.context).apply {
                        setPadding(32, 32, 32, 32)
                        // The chosen option is marked with a tick.
                        text = (if (option.checked) "\u2713 " else "") +
                            if (option.desc.isNullOrEmpty()) option.datapointOption else "${option.datapointOption} ${option.desc}"
                        isChecked = option.checked
                        setOnClickListener {
                            if (option.virtualItem == true) {
                                viewModel.gotoCalTypeFragment(option.datapointKey)
                            } else {
                                viewModel.updateOtherDatapoint(option.datapointKey)
                                viewModel.saveDeviceCondition()
                                requireActivity().setResult(Activity.RESULT_OK)
                                requireActivity().finish()
                            }
                        }
                    })
                }
            }
        }
    }
}
