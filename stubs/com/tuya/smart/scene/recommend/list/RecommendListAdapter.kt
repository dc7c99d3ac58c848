// Stands in for the scene bundle's list of recommended scenes on the scene tab (absent from the
// repo): one row a recommendation (its name), a tap passing it and its place to the click callback.
package com.tuya.smart.scene.recommend.list

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene

class RecommendListAdapter(
    private val onClick: (RecommendScene, Int) -> Unit
) : ListAdapter<RecommendScene, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        view.setPadding(pad, pad, pad, pad)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recommend = getItem(position)
        (holder.itemView as TextView).text = recommend.name
        holder.itemView.setOnClickListener { onClick(recommend, holder.bindingAdapterPosition) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<RecommendScene>() {
            override fun areItemsTheSame(oldItem: RecommendScene, newItem: RecommendScene) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RecommendScene, newItem: RecommendScene) = oldItem == newItem
        }
    }
}
