/*
 * Binds one ActionLinkeageBean into a cell row: disabled items get a dimmed title and an attention
 * icon, and a positive number shows count text.
 */
package com.tuya.smart.scene.action.linkage

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.LinkageTypeItemBinding
import com.tuya.smart.scene.edit.plug.api.action.bean.ActionLinkeageBean

class LinkageTypeViewHolder(
    private val binding: LinkageTypeItemBinding,
    private val onTypeClickListener: (Int, ActionLinkeageBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(position: Int, itemData: ActionLinkeageBean) {
        binding.cellLinkageType.run {
            infoType = 0
            setShowArrow(true)
            title = itemData.name
            // Both branches set alpha and icon so that a recycled row never keeps the previous
            // item's look.
            if (!itemData.enable) {
                titleView?.alpha = 0.4f
                setArrowImage(R.drawable.scene_ic_attention)
            } else {
                titleView?.alpha = 1f
                setArrowImage(R.drawable.ty_common_cell_ic_arrow_24dp)
            }
            // The format string depends on the name: ty_touch_smart gives ty_will_touch, otherwise
            // ty_will_exe, and the number fills it. Zero or below clears the text.
            if (itemData.number > 0) {
                infoText = String.format(
                    context.getString(if (context.getString(R.string.ty_touch_smart) == (itemData.name)) R.string.ty_will_touch else R.string.ty_will_exe),
                    itemData.number
                )
            } else {
                infoText = ""
            }
        }
        binding.root.setOnClickListener {
            // Passes the position captured at bind time to the click handler.
            onTypeClickListener(position, itemData)
        }
    }
}
