/*
 * Feeds a list of geofencing modes into a RecyclerView, one row per mode, with ListAdapter diffing
 * rows through GeofencingModeDiff. A click on any row passes that mode's type to the checkMode
 * callback given at construction.
 */
package com.tuya.smart.scene.condition.geofencing

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.condition.databinding.GeofencingModeItemBinding
import com.tuya.smart.scene.model.constant.GeofencingType

class GeofencingModeAdapter(
    private val checkMode: (GeofencingType) -> Unit,
) :
    ListAdapter<GeofencingMode, RecyclerView.ViewHolder>(GeofencingModeDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GeofencingModeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GeofencingModeViewHolder(binding, checkMode)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val geofencingHolder = holder as GeofencingModeViewHolder
        // The cast holds because onCreateViewHolder only creates GeofencingModeViewHolder.
        // itemCount is passed along so the holder can tell whether this row is the last one.
        geofencingHolder.binding(item, itemCount)
    }
}
