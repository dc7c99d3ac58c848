// Stands in for the scene bundle's list diff of the editor's action kinds (absent from the repo):
// the same kind when the executor is the same.
package com.tuya.smart.scene.construct

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.action.ActionItem

object ActionItemDiff : DiffUtil.ItemCallback<ActionItem>() {
    override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
        oldItem.actionType == newItem.actionType

    override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
        oldItem.actionName == newItem.actionName && oldItem.actionIcon == newItem.actionIcon &&
            oldItem.isManual == newItem.isManual
}
