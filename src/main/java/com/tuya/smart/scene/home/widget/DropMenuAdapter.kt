/*
 * Shows drop-down menu types as a RecyclerView list and diffs each submitted list with
 * DropMenuDiff. Each row is inflated from DropdownMenuItemBinding and handed to a
 * DropMenuViewHolder, which fills it and forwards clicks to onItemClick.
 */
package com.tuya.smart.scene.home.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.databinding.DropdownMenuItemBinding
import com.tuya.smart.scene.model.home.DropdownMenuType

/**
 * Drop down menu list adapter
 */
class DropMenuAdapter(private val onItemClick: (DropdownMenuType) -> Unit) :
        ListAdapter<DropdownMenuType, RecyclerView.ViewHolder>(DropMenuDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DropdownMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DropMenuViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates a DropMenuViewHolder for every
        // viewType.
        val item = getItem(position)
        (holder as DropMenuViewHolder).binding(item)
    }
}
