// Stands in for the scene bundle's adapter of the editor's condition kinds (absent from the repo),
// the condition twin of DetailActionAdapter: one row a kind, a tap hands the kind to the listener.
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.databinding.DetailConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

class DetailConditionAdapter(
    private val onConditionClickListener: (ConditionItem) -> Unit
) : ListAdapter<ConditionItem, RecyclerView.ViewHolder>(ConditionItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailConditionViewHolder(
            DetailConditionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onConditionClickListener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailConditionViewHolder).binding(getItem(position))
    }

    private object ConditionItemDiff : DiffUtil.ItemCallback<ConditionItem>() {
        override fun areItemsTheSame(oldItem: ConditionItem, newItem: ConditionItem): Boolean =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: ConditionItem, newItem: ConditionItem): Boolean =
            oldItem.name == newItem.name && oldItem.icon == newItem.icon && oldItem.disable == newItem.disable
    }
}
