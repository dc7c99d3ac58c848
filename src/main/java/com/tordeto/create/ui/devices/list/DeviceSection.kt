/*
 * Feeds a list of devices into one section of a sectioned RecyclerView adapter. The section has a
 * header row whose title depends on whether it shows shared devices. The owner supplies lists
 * through updateItems or replaceItemsWithoutUpdate. updateItems diffs the new list against the
 * current one and reports inserts, removals, moves and changes through the section's
 * updateCallback, while replaceItemsWithoutUpdate swaps the list silently. Binding reads from the
 * same items list, handing each row its device and the two click callbacks given at construction.
 */
package com.tordeto.create.ui.devices.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.sectionedlistadapter.Section
import com.ikohs.home.R
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.utils.ResourcesWrapper

class DeviceSection(
    private val shared: Boolean,
    private val onTogglePowerClickedListener: (Device) -> Unit,
    private val onItemClickedListener: (Device) -> Unit
) : Section() {

    /**
     * Read by the count and bind methods, and only ever replaced as a whole by the two update
     * methods.
     */
    private var items: List<Device> = listOf()

    init {
        // The section starts hidden and has a header row. Both layout ids are set here so the
        // createDefaultItemView and createHeaderView calls below have something to inflate, which
        // their non-null assertions rely on.
        setVisible(false)
        setHasHeader(true)
        setDefaultItemLayoutId(R.layout.item_device)
        setHeaderLayoutId(R.layout.item_device_list_header)
    }

    /**
     * The item count changes at once but nothing is notified, so the caller must refresh the
     * adapter itself before RecyclerView next asks for counts or binds rows.
     */
    fun replaceItemsWithoutUpdate(newItems: List<Device>) {
        items = newItems
    }

    fun updateItems(newItems: List<Device>) {
        // Devices match by id, and a matched pair counts as changed when equals fails. With
        // detectMoves set to true below, old [A, B] and new [B, A with a new name] give one move
        // plus one change.
        val myComparator: DiffUtil.ItemCallback<Device> = object : DiffUtil.ItemCallback<Device>() {
            override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean {
                return oldItem.id == newItem.id
            }
        }
        val oldItems = items

        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldItems.size
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return myComparator.areItemsTheSame(
                    oldItems[oldItemPosition],
                    newItems[newItemPosition]
                )
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return myComparator.areContentsTheSame(
                    oldItems[oldItemPosition],
                    newItems[newItemPosition]
                )
            }
        }, true)
        // The new list is stored before dispatching, because the notifications can make
        // RecyclerView read the count and bind rows from items right away.
        items = newItems
        diffResult.dispatchUpdatesTo(updateCallback)
    }

    override fun getSectionItemCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        val view = createDefaultItemView(parent)!!
        return DeviceViewHolder(view)
    }

    /**
     * Payloads are ignored, so every reported change rebinds the whole row from the current list.
     */
    override fun bindItemViewHolder(
        index: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (viewHolder as? DeviceViewHolder)?.configure(
            device = items[index],
            onItemClickedListener = onItemClickedListener,
            onTogglePowerClickedListener = onTogglePowerClickedListener,
        )
    }

    override fun bindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {

        // Shared and own devices use different header strings, chosen by the flag fixed at
        // construction.
        val headerText = if (shared) {
            ResourcesWrapper.getString(R.string.create_device_list_shared_devices_header)
        } else {
            ResourcesWrapper.getString(R.string.create_device_list_smart_devices_header)
        }

        (viewHolder as? DeviceListHeaderViewHolder)
            ?.configure(title = headerText)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = createHeaderView(parent)!!
        return DeviceListHeaderViewHolder(view)
    }
}
