/*
 * Draws one weather row and sends taps, with the row's sub-id and conflict flag, to the shared
 * listener. Conflicting rows get a dimmed title and an attention icon, and the others get a tinted
 * arrow. The first row rounds its top corners, the last row rounds its bottom corners, and the
 * middle rows stay square, so the list reads as one card.
 */
package com.tuya.smart.scene.condition.weather

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherListItemBinding

class WeatherListViewHolder(
    private val binding: WeatherListItemBinding,
    private val onWeatherListener: (String, Boolean) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(weatherListData: WeatherListData, itemCount: Int) {
        // The listener is set again on every bind because holders are recycled, which keeps each
        // tap tied to the item currently shown.
        binding.root.setOnClickListener {
            onWeatherListener(weatherListData.entitySubId, weatherListData.isConflict)
        }
        binding.cellWeatherList.apply {
            setTitle(weatherListData.weatherTypeName)
            // Both branches set both the alpha and the icon, so a recycled row never keeps the
            // look of its previous item.
            if (weatherListData.isConflict) {
                titleView?.alpha = 0.4F
                setArrowImage(R.drawable.scene_ic_attention)
            } else {
                val colorStateList = ContextCompat.getColor(context, R.color.ty_theme_color_b6_n6)
                setArrowImage(R.drawable.ty_common_cell_ic_arrow_24dp, colorStateList)
                titleView?.alpha = 1.0F
            }
        }
        when {
            // The first match wins. With a single item, position 0 rounds only the top corners.
            // With three items, position 0 rounds the top, position 2 rounds the bottom, and
            // position 1 is square.
            layoutPosition == 0 -> {
                binding.cellWeatherList.setCornerRadii(floatArrayOf(12.0F, 12.0F, 0.0F, 0.0F))
            }
            layoutPosition == itemCount - 1 -> {
                binding.cellWeatherList.setCornerRadii(floatArrayOf(0.0F, 0.0F, 12.0F, 12.0F))
            }
            else -> binding.cellWeatherList.setCornerRadius(0.0F)
        }
    }
}
