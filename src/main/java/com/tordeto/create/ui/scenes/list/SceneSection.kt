/*
 * Supplies one titled group of scene rows, each with an enable switch, to a sectioned RecyclerView
 * adapter. The adapter reads the item count and creates and binds view holders from the held list.
 * Callers push fresh lists through updateItems, which diffs them against the held list and reports
 * the changes to the adapter.
 */
package com.tordeto.create.ui.scenes.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.scenes.TuyaScene

internal class SceneSection(
    private val title: String,
    private val onItemClicked: (TuyaScene) -> Unit,
    private val onItemEnabled: (TuyaScene, Boolean) -> Unit,
) : Section() {

    /**
     * The current rows, replaced only by updateItems; both the item count and binding by index
     * read from it.
     */
    private var items = emptyList<TuyaScene>()

    init {
        // The section starts hidden, and nothing in this class shows it.
        setVisible(false)
        setHasHeader(true)
        setDefaultItemLayoutId(R.layout.item_scene_automation)
        setHeaderLayoutId(R.layout.item_scene_list_header)
    }

    override fun getSectionItemCount() = items.size

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return SceneViewHolder(createDefaultItemView(parent)!!)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(createHeaderView(parent)!!)
    }

    override fun bindItemViewHolder(
        index: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>?,
    ) {
        (viewHolder as? SceneViewHolder)?.configure(items[index], onItemClicked, onItemEnabled)
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? HeaderViewHolder)?.configure(title)
    }

    fun updateItems(newItems: List<TuyaScene>) {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItems.size
            // Rows are matched by id, so a scene whose fields changed is updated in place rather
            // than removed and reinserted. The true flag below also makes DiffUtil report moves.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = items[oldItemPosition].id == newItems[newItemPosition].id
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = items[oldItemPosition] == newItems[newItemPosition]
        }, true)

        // Swapped in before dispatching, so any count or bind the adapter makes in response
        // already sees the new list.
        items = newItems

        diffResult.dispatchUpdatesTo(updateCallback)
    }
}
