// Stand-in for the scene bundle's diffs of a weather kind's values and operators (absent from the
// repo): an enum value is the same row by its matched value, an operator by its key.
package com.tuya.smart.scene.condition.weather.detail

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.condition.WeatherEnumData

object WeatherEnumDataDiff : DiffUtil.ItemCallback<WeatherEnumData>() {
    override fun areItemsTheSame(oldItem: WeatherEnumData, newItem: WeatherEnumData) = oldItem.weatherSubType == newItem.weatherSubType

    override fun areContentsTheSame(oldItem: WeatherEnumData, newItem: WeatherEnumData) = oldItem == newItem
}

object WeatherValueDataDiff : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
    override fun areItemsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) = oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) = oldItem == newItem
}
