/*
 * Provider for a single empty-state row. Its adapter always reports one item, inflated from
 * dpc_item_empty, and binds no data. Each read of adapter creates a new EmptyAdapter.
 * reloadProvider asks the container to refresh this provider and does nothing when no container is
 * set.
 */
package com.tuya.smart.tydpcore.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class DefaultEmptyProvider : AbstractDPCProvider() {
    /**
     * A new instance on every read, so two reads never return the same object.
     */
    override val adapter: RecyclerView.Adapter<*>
        get() = EmptyAdapter()

    override fun bindData(adapter: RecyclerView.Adapter<*>) {

    }

    override fun reloadProvider() {
        miContainer?.refreshProvider(this)
    }

    class EmptyAdapter : RecyclerView.Adapter<EmptyAdapter.AViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AViewHolder {
            return AViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dpc_item_empty, parent, false))
        }

        override fun getItemCount(): Int {
            // Fixed at one row, whatever the data.
            return 1
        }

        override fun onBindViewHolder(holder: AViewHolder, position: Int) {

        }

        class AViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
