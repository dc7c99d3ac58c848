// Stand-in for the vendor scene bundle's tap-to-run list adapter (absent from the repo): one
// one-click card a scene, told apart by id and redrawn when its content changes.
package com.tuya.smart.scene.home.manual

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.home.databinding.NormalManualItemBinding
import com.tuya.smart.scene.model.NormalScene

class NormalManualAdapter(private val onManualClickListener: OnManualClickListener) :
    ListAdapter<NormalScene, NormalManualViewHolder>(NormalSceneDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalManualViewHolder =
        NormalManualViewHolder(NormalManualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onManualClickListener)

    override fun onBindViewHolder(holder: NormalManualViewHolder, position: Int) {
        holder.binding(getItem(position))
    }
}

/** Scenes are the same item by id; their content by what a card shows. */
internal object NormalSceneDiff : DiffUtil.ItemCallback<NormalScene>() {
    override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene): Boolean =
        oldItem === newItem || oldItem.name == newItem.name && oldItem.enabled == newItem.enabled &&
            oldItem.displayColor == newItem.displayColor && oldItem.coverIcon == newItem.coverIcon &&
            oldItem.outOfWork == newItem.outOfWork && oldItem.conditions == newItem.conditions && oldItem.actions == newItem.actions
}
