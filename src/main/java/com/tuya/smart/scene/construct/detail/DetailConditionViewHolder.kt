/*
 * Binds one ConditionItem into a detail cell with theme colours, a title from a string resource,
 * an icon, and a click that hands the item to the callback. A disabled item dims the whole cell
 * and shows an attention icon, yet it stays clickable. The callback decides what happens;
 * ConditionDialogFragment shows a toast for it.
 */
package com.tuya.smart.scene.construct.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.DetailConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

class DetailConditionViewHolder(
    private val binding: DetailConditionItemBinding,
    private val onConditionClickListener: (ConditionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(conditionItem: ConditionItem) {
        binding.cellDetailCondition.apply {
            setBackgroundColor(
                ContextCompat.getColor(context,
                    R.color.ty_theme_color_b4)
            )
            titleView?.setTextColor(
                ContextCompat.getColor(context, R.color.ty_theme_color_b4_n1)
            )
            // Both branches set alpha and the arrow, so a recycled cell never keeps the dimmed
            // look of the item it showed before.
            if (conditionItem.disable) {
                this.alpha = 0.4f
                this.setArrowImage(R.drawable.scene_ic_attention)
            } else {
                this.setArrowImage(
                    R.drawable.ty_common_cell_ic_arrow_24dp,
                    ContextCompat.getColor(context, R.color.ty_theme_color_b4_n6)
                )
                this.alpha = 1f
            }
            setTitle(context.getString(conditionItem.conditionName))
            setIcon(conditionItem.conditionIcon)
        }
        binding.root.setOnClickListener {
            onConditionClickListener.invoke(conditionItem)
        }
    }
}
