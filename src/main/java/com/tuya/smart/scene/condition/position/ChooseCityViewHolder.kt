/*
 * Shows a city's name in a list row and passes its code to checkCity when the row is tapped.
 */
package com.tuya.smart.scene.condition.position

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.ChooseCityItemBinding

class ChooseCityViewHolder(
    private val binding: ChooseCityItemBinding,
    private val checkCity: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(cityData: Pair<String, String>) {
        // The pair is ordered code first, name second.
        val (cityCode,cityName) = cityData
        binding.cellChooseCity.title = cityName
        binding.root.setOnClickListener {
           checkCity(cityCode)
        }
    }
}
