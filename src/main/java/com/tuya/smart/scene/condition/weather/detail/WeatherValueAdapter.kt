/*
 * Lists comparison operators as (operator, checked) pairs, using WeatherValueDataDiff to compare
 * items when a new list is submitted. Each row is a WeatherValueViewHolder that receives the same
 * click callback.
 */
package com.tuya.smart.scene.condition.weather.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherValueItemBinding

class WeatherValueAdapter(private val checkOperator: (String) -> Unit) :
    ListAdapter<Pair<String, Boolean>, RecyclerView.ViewHolder>(WeatherValueDataDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WeatherValueViewHolder(
            WeatherValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            checkOperator
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WeatherValueViewHolder).binding(getItem(position))
    }
}
