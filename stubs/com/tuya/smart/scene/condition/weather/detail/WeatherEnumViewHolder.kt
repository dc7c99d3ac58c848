// Stand-in for the scene bundle's row of a weather kind's values (absent from the repo): the
// value's name, a check on the chosen one (with its sunrise/sunset offset), rounded ends.
package com.tuya.smart.scene.condition.weather.detail

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherEnumItemBinding
import com.tuya.smart.scene.model.condition.WeatherEnumData

class WeatherEnumViewHolder(
    private val binding: WeatherEnumItemBinding,
    private val checkType: (type: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(data: WeatherEnumData, itemCount: Int) {
        binding.root.setOnClickListener { checkType(data.weatherSubType) }
        binding.cellWeatherEnum.apply {
            title = data.operationContent
            if (data.checked) {
                setArrowImage(R.drawable.scene_ic_checked)
                infoText = if (data.value != null && data.value != 16) data.sunTimer else null
            } else {
                showArrow = false
                infoText = null
            }
            when (layoutPosition) {
                0 -> cornerRadii = floatArrayOf(12F, 12F, 0F, 0F)
                itemCount - 1 -> cornerRadii = floatArrayOf(0F, 0F, 12F, 12F)
                else -> cornerRadius = 0F
            }
        }
    }
}
