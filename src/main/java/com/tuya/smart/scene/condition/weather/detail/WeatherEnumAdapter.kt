/*
 * RecyclerView adapter that lists WeatherEnumData items, diffing with WeatherEnumDataDiff. Every
 * row is a WeatherEnumViewHolder that receives the checkType callback.
 */
package com.tuya.smart.scene.condition.weather.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherEnumItemBinding
import com.tuya.smart.scene.model.condition.WeatherEnumData

class WeatherEnumAdapter(private val checkType: (type: String) -> Unit) :
    ListAdapter<WeatherEnumData, RecyclerView.ViewHolder>(WeatherEnumDataDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: WeatherEnumItemBinding = WeatherEnumItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder gets the same callback, so row actions go to whoever created the adapter.
        return WeatherEnumViewHolder(binding, checkType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates WeatherEnumViewHolder; the total
        // item count is passed along with the item.
        val item = getItem(position)
        (holder as WeatherEnumViewHolder).binding(item, itemCount)
    }

}
