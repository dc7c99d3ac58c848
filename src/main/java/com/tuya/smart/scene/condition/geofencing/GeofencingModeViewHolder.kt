/*
 * Fills one geofencing mode row with a title and caption from the mode's string resources, an
 * arrow, and a click that reports the mode's type through checkMode. The row's corner rounding
 * depends on its place in the list.
 */
package com.tuya.smart.scene.condition.geofencing

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.condition.databinding.GeofencingModeItemBinding
import com.tuya.smart.scene.model.constant.GeofencingType

class GeofencingModeViewHolder(private val binding: GeofencingModeItemBinding,
                               private val checkMode: (GeofencingType) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun binding(mode: GeofencingMode, itemCount: Int) {
        binding.cellGeofencingMode.title = binding.cellGeofencingMode.context.getString(mode.geofencingName)
        binding.cellGeofencingMode.caption = binding.cellGeofencingMode.context.getString(mode.geofencingExplain)
        binding.cellGeofencingMode.showArrow = true
        binding.cellGeofencingMode.setOnClickListener {
            checkMode(mode.type)
        }

        // The first matching branch wins, so a single row (itemCount 1) at position 0 gets the
        // first-row radii. With three rows, row 0 gets 12,12,0,0, row 2 gets 0,0,12,12 and row 1
        // gets a zero radius.
        when (layoutPosition) {
            0 -> {
                binding.cellGeofencingMode.cornerRadii =
                    floatArrayOf(12F,
                        12F,
                        0F,
                        0F)
            }
            itemCount - 1 -> {
                binding.cellGeofencingMode.cornerRadii =
                    floatArrayOf(0F, 0F, 12F, 12F)
            }
            else -> {
                binding.cellGeofencingMode.cornerRadius = 0F
            }
        }
    }

}
