// Stands in for the vendor scene bundle's device chooser page (absent from the repo): the devices of
// one room; a device opens its data points for a condition (a lock: its members), or for an action,
// and a condition or action saved closes the chooser.
package com.tuya.smart.scene.device.choose

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity
import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChooseItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceChooseFragment : Hilt_DeviceChooseFragment() {

    companion object {
        private const val ARG_INDEX = "arg_index"
        private const val ARG_IS_FROM_RN = "arg_is_from_rn"

        fun newInstance(index: Int, isFromRn: Boolean) = DeviceChooseFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
                putBoolean(ARG_IS_FROM_RN, isFromRn)
            }
        }
    }

    private val viewModel: DeviceChooseViewModel by activityViewModels()

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) DeviceChooseActivity.finishForResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val devices = viewModel.devicesOf(requireArguments().getInt(ARG_INDEX))
        (view as RecyclerView).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val device = devices[position]
                (holder.itemView as TextView).text = device.name
                holder.itemView.alpha = if (device.online) 1f else 0.4f
                holder.itemView.setOnClickListener { choose(device) }
            }

            override fun getItemCount() = devices.size
        }
    }

    private fun choose(device: SceneDeviceChooseItem) {
        val isFromRn = requireArguments().getBoolean(ARG_IS_FROM_RN)
        if (viewModel.conditionType == 11) {
            // A door lock's condition is one of its members unlocking it.
            MicroServiceUtil.getConditionService()?.launchLockMemberActivity(requireContext(), device.id, resultLauncher = resultLauncher)
        } else if (viewModel.conditionType != 0) {
            ConditionDatapointListActivity.launchConditionDatapointList(requireContext(), device.id, resultLauncher, isFromRn)
        } else {
            MicroServiceUtil.getDeviceService()?.launchDeviceActionDetailActivity(
                requireContext(), device.id, device.deviceType, resultLauncher = resultLauncher, isFromRn = isFromRn
            )
        }
    }
}
