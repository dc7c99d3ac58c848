/*
 * Fills one drop-down row with the icon and label for its menu type, and routes a click anywhere
 * on the row to the callback the adapter supplies.
 */
package com.tuya.smart.scene.home.widget

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.DropdownMenuItemBinding
import com.tuya.smart.scene.model.home.DropdownMenuType

class DropMenuViewHolder constructor(private val binding: DropdownMenuItemBinding,
    private val onItemClick: (DropdownMenuType) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs on every bind, so the click listener is replaced each time and reports the item most
     * recently bound to this recycled row.
     */
    fun binding(dropMenuData: DropdownMenuType) {
        binding.run {
            // Types other than SCENE_MANAGER and SCENE_LOG leave the icon and text from the row's
            // previous bind in place.
            when (dropMenuData) {
                DropdownMenuType.SCENE_MANAGER -> {
                    ivDropdownIcon.setImageResource(R.drawable.scene_ic_manager)
                    tvDropdownMenu.setText(R.string.ty_scene_menu_manage)
                }
                DropdownMenuType.SCENE_LOG -> {
                    ivDropdownIcon.setImageResource(R.drawable.scene_ic_log)
                    tvDropdownMenu.setText(R.string.ty_scene_menu_log)
                }
                else -> {

                }
            }
            root.setOnClickListener {
                onItemClick.invoke(dropMenuData)
            }
        }
    }
}
