// Stands in for the vendor scene bundle's linkage type list adapter (absent from the repo): a row a
// linkage type (LinkageTypeViewHolder); a click hands on its position and item.
package com.tuya.smart.scene.action.linkage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.action.databinding.LinkageTypeItemBinding
import com.tuya.smart.scene.edit.plug.api.action.bean.ActionLinkeageBean

class LinkageTypeAdapter(
    private val onTypeClickListener: (Int, ActionLinkeageBean) -> Unit
) : ListAdapter<ActionLinkeageBean, LinkageTypeViewHolder>(object : DiffUtil.ItemCallback<ActionLinkeageBean>() {
    override fun areItemsTheSame(oldItem: ActionLinkeageBean, newItem: ActionLinkeageBean) = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ActionLinkeageBean, newItem: ActionLinkeageBean) =
        oldItem.name == newItem.name && oldItem.number == newItem.number && oldItem.enable == newItem.enable
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LinkageTypeViewHolder(LinkageTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onTypeClickListener)

    override fun onBindViewHolder(holder: LinkageTypeViewHolder, position: Int) = holder.binding(position, getItem(position))
}
