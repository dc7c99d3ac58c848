// Stands in for the vendor scene bundle's action data point list adapter (absent from the repo): a
// row a data point, with the value chosen for it; a click hands the data point on.
package com.tuya.smart.scene.device.datapoint

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean

class DatapointListAdapter(
    private val onDatapointClick: (DeviceActionDetailBean) -> Unit
) : ListAdapter<DeviceActionDetailBean, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<DeviceActionDetailBean>() {
    override fun areItemsTheSame(oldItem: DeviceActionDetailBean, newItem: DeviceActionDetailBean) = oldItem.functionId == newItem.functionId

    // A chosen value changes the bean in place, so a row is always bound again.
    override fun areContentsTheSame(oldItem: DeviceActionDetailBean, newItem: DeviceActionDetailBean) = false
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text =
            if (item.currentValue == null) item.functionName else "${item.functionName}: ${item.currentValue}"
        holder.itemView.setOnClickListener { onDatapointClick(item) }
    }
}
