// Stand-in for the scene bundle's diff of the city list (absent from the repo): rows of (city
// code, name), the same city by code.
package com.tuya.smart.scene.condition.position

import androidx.recyclerview.widget.DiffUtil

object ChooseCityDiff : DiffUtil.ItemCallback<Pair<String, String>>() {
    override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem == newItem
}
