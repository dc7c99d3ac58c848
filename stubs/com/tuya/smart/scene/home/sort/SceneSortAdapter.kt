// Stand-in for the vendor scene bundle's list adapter of the sort screen (absent from the repo):
// one row a scene, its name and a delete button that hands the scene to the callback.
package com.tuya.smart.scene.home.sort

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.NormalScene

class SceneSortAdapter(private val onDelete: (NormalScene) -> Unit) :
    ListAdapter<NormalScene, SceneSortAdapter.Holder>(Diff) {

    class Holder(val row: LinearLayout, val name: TextView, val delete: Button) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context)
        val name = TextView(parent.context)
        val delete = Button(parent.context).apply { text = "Delete" }
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(delete)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(row, name, delete)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val scene = getItem(position)
        holder.name.text = scene.name
        holder.delete.contentDescription = "Delete ${scene.name}"
        holder.delete.setOnClickListener { onDelete(scene) }
    }

    private object Diff : DiffUtil.ItemCallback<NormalScene>() {
        override fun areItemsTheSame(oldItem: NormalScene, newItem: NormalScene) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NormalScene, newItem: NormalScene) =
            oldItem.name == newItem.name && oldItem.enabled == newItem.enabled
    }
}
