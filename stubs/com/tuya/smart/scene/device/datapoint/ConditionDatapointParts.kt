// Stands in for the vendor scene bundle's condition data point list parts (absent from the repo):
// its diff, its row (data point name and group; a click hands on the row's index), and the
// navigation to the duration screen of a "duration" data point option.
package com.tuya.smart.scene.device.datapoint

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.device.databinding.ConditionDatapointItemBinding

object ConditionDatapointDiff : DiffUtil.ItemCallback<Pair<String, String?>>() {
    override fun areItemsTheSame(oldItem: Pair<String, String?>, newItem: Pair<String, String?>) = oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<String, String?>, newItem: Pair<String, String?>) = oldItem == newItem
}

class ConditionDataPointViewHolder(
    private val itemBinding: ConditionDatapointItemBinding,
    private val onDatapointClickListener: (dpId: Int) -> Unit
) : RecyclerView.ViewHolder(itemBinding.root) {
    fun binding(item: Pair<String, String?>) {
        itemBinding.tvDatapointName.text = item.first
        itemBinding.tvGroupName.text = item.second.orEmpty()
        itemBinding.root.setOnClickListener { onDatapointClickListener(bindingAdapterPosition) }
    }
}

sealed class CalTypeNav {
    /** The duration screen for the option with this key. */
    class CalTypePir(val datapointKey: String) : CalTypeNav()
}
