// Stands in for the vendor stencil's text list adapter: one row a value, inflated from the layout set,
// whose text view (the row itself or its first one) shows the value.
package com.tuyasmart.stencil.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextAdapter<T>(private val context: Context) : RecyclerView.Adapter<TextAdapter.Holder>() {
    var layoutResId: Int = android.R.layout.simple_list_item_1
    private val data = mutableListOf<T>()

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView? = view as? TextView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { it is TextView } as TextView?
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text?.text = data[position].toString()
    }

    override fun getItemCount() = data.size
}
