/*
 * Feeds automation scenes into one section of a sectioned RecyclerView adapter under a fixed
 * header title. updateItems diffs the new list against the current one and pushes the changes
 * through the section's updateCallback. replaceItemsWithoutUpdate swaps the list without any
 * notification. Binding reads each row's scene from the same list.
 */
package com.tordeto.create.ui.devices.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.scenes.TuyaScene
import com.tordeto.create.utils.ResourcesWrapper

class SceneSection(
    private val onItemClickedListener: (TuyaScene) -> Unit
) : Section() {

    /**
     * Read by the count and bind methods, and only reassigned by the two update methods.
     */
    private var items: List<TuyaScene> = listOf()

    init {
        // The section starts hidden and has a header. Both layout ids are set before the create
        // calls below inflate them, which their non-null assertions rely on.
        setVisible(false)
        setHasHeader(true)
        setHeaderLayoutId(R.layout.item_device_list_header)
        setDefaultItemLayoutId(R.layout.item_device_list_scene)
    }

    /**
     * No notification is sent, so the caller must refresh the adapter before RecyclerView reads
     * the new count.
     */
    fun replaceItemsWithoutUpdate(newItems: List<TuyaScene>) {
        items = newItems
    }

    fun updateItems(newItems: List<TuyaScene>) {
        val oldItems = items

        // Scenes match by id, and a matched pair differs in content when equals fails. With
        // detectMoves set to true, a reordered scene is reported as a move rather than as a
        // removal plus an insert.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldItems.size
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].id == newItems[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] == newItems[newItemPosition]
            }
        }, true)
        // The new list is stored before dispatching so that counts and binds triggered by the
        // notifications already see it.
        items = newItems
        diffResult.dispatchUpdatesTo(updateCallback)
    }

    override fun getSectionItemCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        val view = createDefaultItemView(parent)!!
        return SceneViewHolder(view)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = createHeaderView(parent)!!
        return DeviceListHeaderViewHolder(view)
    }

    /**
     * Payloads are ignored, so each change rebinds the row with its scene and the click callback.
     */
    override fun bindItemViewHolder(
        index: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (viewHolder as? SceneViewHolder)?.configure(items[index], onItemClickedListener)
    }

    /**
     * The header gets the same automations string on every bind.
     */
    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? DeviceListHeaderViewHolder)?.configure(
            title = ResourcesWrapper.getString(
                R.string.create_device_list_automations_header
            )
        )
    }
}
