// Stand-in for the scene bundle's diff of the geofence mode list (absent from the repo): rows are
// the same mode by type.
package com.tuya.smart.scene.condition.geofencing

import androidx.recyclerview.widget.DiffUtil

object GeofencingModeDiff : DiffUtil.ItemCallback<GeofencingMode>() {
    override fun areItemsTheSame(oldItem: GeofencingMode, newItem: GeofencingMode) = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: GeofencingMode, newItem: GeofencingMode) = oldItem == newItem
}
