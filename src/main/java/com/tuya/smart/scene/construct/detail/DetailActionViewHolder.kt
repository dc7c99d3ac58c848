/*
 * Binds one ActionItem into a detail cell: theme background and title colours, a title from a
 * string resource, an icon, and a click that passes the item to the callback. Manual items whose
 * actionType is appPushTrigger are drawn at 0.4 alpha with an attention icon in place of the
 * arrow. They still remain clickable.
 */
package com.tuya.smart.scene.construct.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.DetailActionItemBinding
import com.tuya.smart.scene.model.action.ActionItem

class DetailActionViewHolder(
    private val binding: DetailActionItemBinding,
    private val onActionClickListener: (ActionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(actionItem: ActionItem) {
        binding.cellDetailAction.apply {
            setBackgroundColor(
                ContextCompat.getColor(context,
                    R.color.ty_theme_color_b4)
            )
            titleView?.setTextColor(
                ContextCompat.getColor(context, R.color.ty_theme_color_b4_n1)
            )
            // Both branches set the arrow image and all three alphas, because a recycled holder
            // keeps the values from its previous item. Leaving one out would carry the dimming
            // over to unrelated rows.
            if (actionItem.isManual && actionItem.actionType == "appPushTrigger") {
                this.setArrowImage(R.drawable.scene_ic_attention)
                titleView?.alpha = 0.4f
                iconView?.alpha = 0.4f
                findViewById<View>(R.id.arrowView)?.alpha = 0.4f
            } else {
                this.setArrowImage(
                    R.drawable.ty_common_cell_ic_arrow_24dp,
                    ContextCompat.getColor(context, R.color.ty_theme_color_b4_n6)
                )
                titleView?.alpha = 1f
                iconView?.alpha = 1f
                findViewById<View>(R.id.arrowView)?.alpha = 1f
            }
            setTitle(context.getString(actionItem.actionName))
            setIcon(actionItem.actionIcon)
        }
        // The listener is replaced on every bind so a click reports the item now shown, not the
        // one bound before recycling.
        binding.root.setOnClickListener {
            onActionClickListener.invoke(actionItem)
        }
    }
}
