/*
 * Shows scanned devices as one row of icons, capped at singleLineLimit slots. getItemCount caps
 * the number of slots, and measureOutViewType marks the last slot as a count cell once the list is
 * longer than the limit. onCreateViewHolder and onBindViewHolder both go by that view type to pick
 * a text holder or an image holder. Icons load from each bean's icon URI, with a Bluetooth
 * drawable used when the icon is empty.
 */
package com.tuya.smart.activator.auto.scan.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.constant.TyActivatorScanType

class AutoScanDevResultListAdapter(val context: Context, val list: List<TyActivatorScanDeviceBean>, val singleLineLimit: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_ICON = 12
        private const val ITEM_TYPE_TEXT = 13
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_TEXT) {
            val view = LayoutInflater.from(context).inflate(R.layout.activator_auto_scan_recycle_text_item, parent, false)
            AutoScanDevNumTextViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_circle_imageview, parent, false)
            AutoScanDevViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var icon: String? = ""
        if (getItemViewType(position) == ITEM_TYPE_TEXT && holder is AutoScanDevNumTextViewHolder) {
            // The count is the whole list size, not the number of hidden devices: 150 devices show
            // "99+", and 7 devices with a limit of 5 show "7".
            var num = if (list.size > 99) "99+" else "${list.size}"
            holder.tvNum?.text = num
        } else if (holder is AutoScanDevViewHolder) {
            val scanDevice = list[position]
            icon = scanDevice.icon
            // When the icon is empty and BLUETOOTH is not among the scan types, no image is set on
            // the view.
            if (TextUtils.isEmpty(icon)) {
                if (scanDevice.scanDeviceTypeList.contains(TyActivatorScanType.BLUETOOTH)) {
                    holder.ivDev?.setImageResource(R.drawable.bluetooth_device_icon)
                }
            } else {
                holder.ivDev?.setImageURI(Uri.parse(icon))
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return measureOutViewType(position)
    }

    // When the list exceeds the limit, the last visible slot shows the device count instead of an icon
    private fun measureOutViewType(position: Int): Int {
        // Example: with 7 devices and a limit of 5, position 4 gets the text type. With exactly 5
        // devices every position stays an icon, because the size must exceed the limit.
        return if (list.size > singleLineLimit && position + 1 == singleLineLimit) {
            ITEM_TYPE_TEXT
        } else {
            ITEM_TYPE_ICON
        }
    }

    override fun getItemCount(): Int {
        // Capping the count at singleLineLimit means list entries at or past that index are never
        // bound.
        return if (list.size <= singleLineLimit) {
            list.size
        } else {
            singleLineLimit
        }
    }

    class AutoScanDevViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivDev: SimpleDraweeView? = itemView.findViewById(R.id.iv_item_circle)
    }

    class AutoScanDevNumTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNum: TextView? = itemView.findViewById(R.id.tvDevNum)
    }
}
