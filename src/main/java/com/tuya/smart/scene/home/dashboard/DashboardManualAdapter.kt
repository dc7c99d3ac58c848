/*
 * Adapter that inflates one tile per NormalScene and passes the click callback to each holder.
 * ListAdapter diffs each submitted list with DIFF, matching rows by id and rebinding only when the
 * name, colour or cover icon changes.
 */
package com.tuya.smart.scene.home.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.home.databinding.DashboardManualItemBinding
import com.tuya.smart.scene.model.NormalScene

/**
 * The home page card's tap-to-run scenes, one tile each; a tap goes to onExecuteManual.
 */
class DashboardManualAdapter(
    private val onExecuteManual: (NormalScene, Int) -> Unit
) : ListAdapter<NormalScene, DashboardManualViewHolder>(DIFF) {

    /**
     * Holders are not attached to the parent here; the RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardManualViewHolder =
        DashboardManualViewHolder(
            DashboardManualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onExecuteManual
        )

    override fun onBindViewHolder(holder: DashboardManualViewHolder, position: Int) {
        // getItem reads from the list most recently applied by submitList.
        holder.binding(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<NormalScene>() {
            // A scene whose id is unchanged keeps its row, so a rename updates the tile in place
            // instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene) = oldItem.id == newItem.id

            // Only these three fields are compared; a change elsewhere in a NormalScene does not
            // rebind its tile.
            override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene) =
                oldItem.name == newItem.name && oldItem.displayColor == newItem.displayColor && oldItem.coverIcon == newItem.coverIcon
        }
    }
}
