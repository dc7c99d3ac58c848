/*
 * Provider for a single load-more row. The nested adapter, despite its name, inflates
 * layout_dpc_load_more_layout, always reports one item and binds nothing. Each read of adapter
 * makes a new instance. reloadProvider asks the container, if one is set, to refresh this
 * provider.
 */
package com.tuya.smart.tydpcore.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class DefaultLoadMoreProvider:AbstractDPCProvider() {
    /**
     * A new instance on every read, so two reads never return the same object.
     */
    override val adapter: RecyclerView.Adapter<*>
        get() = RefreshHeaderAdapter()

    override fun bindData(adapter: RecyclerView.Adapter<*>) {

    }

    override fun reloadProvider() {
        miContainer?.refreshProvider(this)
    }

    class RefreshHeaderAdapter : RecyclerView.Adapter<RefreshHeaderAdapter.AViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AViewHolder {
            return AViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_dpc_load_more_layout, parent, false))
        }

        override fun getItemCount(): Int {
            // One row only; the layout is static, so onBindViewHolder has nothing to set.
            return 1
        }

        override fun onBindViewHolder(holder: AViewHolder, position: Int) {

        }

        class AViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
