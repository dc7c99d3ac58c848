/*
 * Lists city pairs in a RecyclerView, with ChooseCityDiff deciding item changes and each row
 * passing clicks to the checkCity callback.
 */
package com.tuya.smart.scene.condition.position

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.ChooseCityItemBinding

class ChooseCityAdapter(private val checkCity: (String) -> Unit) :
    ListAdapter<Pair<String, String>, RecyclerView.ViewHolder>(ChooseCityDiff) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ChooseCityItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder gets the same checkCity callback.
        return ChooseCityViewHolder(binding, checkCity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cityData = getItem(position)
        // The cast holds because onCreateViewHolder creates only ChooseCityViewHolder.
        holder as ChooseCityViewHolder
        holder.binding(cityData)
    }

}
