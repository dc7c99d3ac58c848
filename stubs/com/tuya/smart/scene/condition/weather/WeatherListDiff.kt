// Stand-in for the scene bundle's diff of the weather kind list (absent from the repo): rows are
// the same kind by sub-type id.
package com.tuya.smart.scene.condition.weather

import androidx.recyclerview.widget.DiffUtil

object WeatherListDiff : DiffUtil.ItemCallback<WeatherListData>() {
    override fun areItemsTheSame(oldItem: WeatherListData, newItem: WeatherListData) = oldItem.entitySubId == newItem.entitySubId

    override fun areContentsTheSame(oldItem: WeatherListData, newItem: WeatherListData) = oldItem == newItem
}
