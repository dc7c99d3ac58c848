/*
 * Shows ActionItem rows in a RecyclerView, using ActionItemDiff to work out row changes when a new
 * list is submitted. Each row is inflated from DetailActionItemBinding and wrapped in a
 * DetailActionViewHolder that gets the adapter's click callback. Drawing a row is left to that
 * holder's binding method.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ActionItemDiff
import com.tuya.smart.scene.construct.databinding.DetailActionItemBinding
import com.tuya.smart.scene.model.action.ActionItem

/**
 * Action detail list adapter.
 */
class DetailActionAdapter(
    private val onActionClickListener: (ActionItem) -> Unit
) : ListAdapter<ActionItem, RecyclerView.ViewHolder>(ActionItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: DetailActionItemBinding = DetailActionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DetailActionViewHolder(binding, onActionClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only DetailActionViewHolder instances.
        val item = getItem(position)
        (holder as DetailActionViewHolder).binding(item)
    }
}
