// Stand-in for the vendor scene bundle's diff (absent from the repo) of the drop-down menu's rows:
// one row per menu type.
package com.tuya.smart.scene.home.widget

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.home.DropdownMenuType

object DropMenuDiff : DiffUtil.ItemCallback<DropdownMenuType>() {
    override fun areItemsTheSame(oldItem: DropdownMenuType, newItem: DropdownMenuType) = oldItem == newItem

    override fun areContentsTheSame(oldItem: DropdownMenuType, newItem: DropdownMenuType) = oldItem == newItem
}
