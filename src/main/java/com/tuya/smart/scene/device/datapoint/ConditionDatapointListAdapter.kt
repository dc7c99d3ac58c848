/*
 * Shows datapoint rows from a list of string pairs, and ConditionDatapointDiff works out the
 * changes between submitted lists. Every row uses one holder type, which receives the click
 * callback that takes a dpId.
 */
package com.tuya.smart.scene.device.datapoint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.device.databinding.ConditionDatapointItemBinding

class ConditionDatapointListAdapter(
    private val onDatapointClickListener: (dpId: Int) -> Unit
): ListAdapter<Pair<String, String?>, RecyclerView.ViewHolder>(ConditionDatapointDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ConditionDatapointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConditionDataPointViewHolder(binding, onDatapointClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ConditionDataPointViewHolder.
        val item = getItem(position)
        (holder as ConditionDataPointViewHolder).binding(item)
    }
}
