/*
 * Holds the tap-to-run scenes as one titled group in a sectioned RecyclerView adapter. It uses the
 * same count, bind and diff flow as SceneSection, but with another row layout and no enable
 * switch. updateItems compares new and old scenes by id and by equality, swaps in the new list and
 * reports the changes through the section's updateCallback.
 */
package com.tordeto.create.ui.scenes.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.scenes.TuyaScene

internal class TapToRunSection(
    private val title: String,
    private val onItemClicked: (TuyaScene) -> Unit,
) : Section() {

    private var items = emptyList<TuyaScene>()

    init {
        // The section starts hidden, and nothing in this class changes that.
        setVisible(false)
        setHasHeader(true)
        setDefaultItemLayoutId(R.layout.item_scene_tap_to_run)
        setHeaderLayoutId(R.layout.item_scene_list_header)
    }

    override fun getSectionItemCount() = items.size

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return TapToRunViewHolder(createDefaultItemView(parent)!!)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(createHeaderView(parent)!!)
    }

    override fun bindItemViewHolder(
        index: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>?,
    ) {
        (viewHolder as? TapToRunViewHolder)?.configure(items[index], onItemClicked)
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? HeaderViewHolder)?.configure(title)
    }

    fun updateItems(newItems: List<TuyaScene>) {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItems.size
            // Id match keeps an edited scene in its row position. The true flag below also lets
            // DiffUtil report moves.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = items[oldItemPosition].id == newItems[newItemPosition].id
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = items[oldItemPosition] == newItems[newItemPosition]
        }, true)

        // Assigned before dispatch, so the adapter's reactions read the new list.
        items = newItems

        diffResult.dispatchUpdatesTo(updateCallback)
    }
}
