// Stands in for the vendor scene bundle's operator list of a value condition (absent from the
// repo): a row an operator, the chosen one marked; a click hands the operator on.
package com.tuya.smart.scene.device.datapoint.detail

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getValueStatusMap

class DeviceValueAdapter(
    private val onOperatorClick: (String) -> Unit
) : ListAdapter<Pair<String, Boolean>, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
    override fun areItemsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) = oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(CheckedTextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (operator, chosen) = getItem(position)
        val view = holder.itemView as CheckedTextView
        // The chosen operator is marked with a tick.
        view.text = (if (chosen) "\u2713 " else "") + (getValueStatusMap()[operator]?.let { view.context.getString(it).trim() } ?: operator)
        view.isChecked = chosen
        view.alpha = if (chosen) 1f else 0.6f
        view.setOnClickListener { onOperatorClick(operator) }
    }
}
