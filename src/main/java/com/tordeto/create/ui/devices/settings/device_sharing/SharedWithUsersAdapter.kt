/*
 * Shows the users a device is shared with as a RecyclerView list. The caller supplies the diff
 * callback used to compare submitted lists. Each row is inflated from item_shared_user and bound
 * by SharedUserViewHolder with one shared click handler.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ikohs.home.R
import com.tordeto.create.domain.devices.tuya.SharedUser

class SharedWithUsersAdapter(
    itemCallback: DiffUtil.ItemCallback<SharedUser>,
    private val onItemClicked: (SharedUser) -> Unit
) : ListAdapter<SharedUser, SharedUserViewHolder>(itemCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharedUserViewHolder {
        // Passing false for attachToRoot lets RecyclerView add the row itself while still taking
        // layout params from the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shared_user, parent, false)
        return SharedUserViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: SharedUserViewHolder,
        position: Int
    ) {
        // getItem reads from the list last given to submitList.
        val sharedUser = getItem(position)
        holder.configure(sharedUser, onItemClicked)
    }
}
