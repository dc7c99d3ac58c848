/*
 * Provider for a single error-state row. The nested adapter, despite its name, inflates
 * dpc_item_error and always reports one item with nothing to bind. A new adapter is made on each
 * read of adapter. reloadProvider asks the container, if one is set, to refresh this provider.
 */
package com.tuya.smart.tydpcore.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.R
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider

class DefaultErrorProvider : AbstractDPCProvider() {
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
            return AViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dpc_item_error, parent, false))
        }

        override fun getItemCount(): Int {
            return 1
        }

        override fun onBindViewHolder(holder: AViewHolder, position: Int) {

        }

        class AViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
