/*
 * Provider for a single pull-to-refresh header row. The adapter inflates
 * layout_dpc_refresh_header_layout, always reports one item and binds nothing. Each read of
 * adapter makes a new instance. reloadProvider asks the container, if one is set, to refresh this
 * provider.
 */
package com.tuya.smart.tydpcore.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class DefaultRefreshHeaderProvider : AbstractDPCProvider() {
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
            // attachToRoot is false, so RecyclerView adds the view itself; the parent is passed
            // only so the layout params are resolved.
            return AViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_dpc_refresh_header_layout,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return 1
        }

        override fun onBindViewHolder(holder: AViewHolder, position: Int) {

        }

        class AViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
