/*
 * Turns WeatherListData items into rows using ListAdapter, which diffs each submitted list against
 * the previous one with WeatherListDiff. Each holder receives the same click listener that the
 * activity supplied.
 */
package com.tuya.smart.scene.condition.weather

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherListItemBinding

class WeatherListAdapter(private val onWeatherListener: (String, Boolean) -> Unit) :
    ListAdapter<WeatherListData, RecyclerView.ViewHolder>(
        WeatherListDiff
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: WeatherListItemBinding =
            WeatherListItemBinding.inflate(inflater, parent, false)
        return WeatherListViewHolder(binding, onWeatherListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The cast holds because onCreateViewHolder creates only WeatherListViewHolder, whatever
        // the view type.
        val weatherListViewHolder: WeatherListViewHolder = holder as WeatherListViewHolder
        // itemCount is passed so the holder can recognise the last row and round its bottom
        // corners.
        weatherListViewHolder.binding(data, itemCount)
    }
}
