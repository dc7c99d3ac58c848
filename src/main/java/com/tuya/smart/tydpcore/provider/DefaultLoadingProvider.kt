/*
 * Provider for a single loading row. Its adapter inflates dpc_item_loading, always reports exactly
 * one item and binds nothing. A new adapter is made on each read of adapter. reloadProvider asks
 * the container, if one is set, to refresh this provider.
 */
package com.tuya.smart.tydpcore.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class DefaultLoadingProvider : AbstractDPCProvider() {
    /**
     * A new instance on every read, so two reads never return the same object.
     */
    override val adapter: RecyclerView.Adapter<*>
        get() = LoadingAdapter()

    override fun bindData(adapter: RecyclerView.Adapter<*>) {
    }

    override fun reloadProvider() {
        miContainer?.refreshProvider(this)
    }

    class LoadingAdapter : RecyclerView.Adapter<LoadingAdapter.AViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AViewHolder {
            // attachToRoot is false, so RecyclerView adds the view itself; the parent is passed
            // only so the layout params are resolved.
            return AViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.dpc_item_loading,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return 1
        }

        override fun onBindViewHolder(holder: AViewHolder, position: Int) {}

        class AViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
