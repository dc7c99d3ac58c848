/*
 * Shows discovered devices in a grid from the adapter's own list of beans, matched by uniqueId.
 * updateData replaces the whole list. insertDataAtLastAndRefreshUi and insertDataAtLast append new
 * ids or replace changed entries, and only the first of them notifies the view. The uniqueId of
 * the last appended device is kept, so onBindViewHolder plays a scale-in animation for it and sets
 * its name only after the animation ends. Clicks are passed to the listener set through
 * setOnDevItemClickListener.
 */
package com.tuya.smart.activator.auto.scan.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.widget.TYSimpleDraweeView

class SearchedDevGridStyleAdapter(val context: Context) : RecyclerView.Adapter<SearchedDevGridStyleAdapter.SearchedDevViewHolder>() {

    companion object {
        const val ITEM_WIDTH = 110
        const val ITEM_MARGIN = 28
    }

    private var mDataList: MutableList<TyActivatorScanDeviceBean> = mutableListOf()
    /**
     * Holds the uniqueId of the most recently appended device; an empty string, set by
     * resetSelectedDev, means no item animates.
     */
    private var mInsertedDevId: String? = ""
    /**
     * The listener is invoked with the clicked bean as its receiver.
     */
    private var mItemClickListener: (TyActivatorScanDeviceBean.() -> Unit)? = null

    fun updateData(list: List<TyActivatorScanDeviceBean>) {
        // The contents are copied into mDataList. mInsertedDevId is left unchanged, so a matching
        // id in the new list still animates when it is bound.
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    fun insertDataAtLastAndRefreshUi(dataBean: TyActivatorScanDeviceBean) {
        // Matching uses TextUtils.equals on uniqueId, so two null ids count as the same device.
        val deviceSearchBean = mDataList.find { TextUtils.equals(dataBean.uniqueId, it.uniqueId) }
        if (deviceSearchBean == null) {
            mDataList.add(dataBean)
            // Only a newly appended device becomes the animated one; replacing an existing entry
            // keeps the earlier id.
            mInsertedDevId = dataBean.uniqueId
            notifyItemInserted(mDataList.size - 1)
        } else {
            val index = mDataList.indexOf(deviceSearchBean)
            // An entry whose toString equals the new bean's is treated as unchanged, so no change
            // is notified for it.
            if (index == -1 || TextUtils.equals(mDataList[index].toString(), dataBean.toString())) {
                return
            }
            mDataList[index] = dataBean
            notifyItemChanged(index)
        }
    }

    /**
     * This uses the same matching and replacement as insertDataAtLastAndRefreshUi but sends no
     * notification, so the caller must refresh the view afterwards.
     */
    fun insertDataAtLast(dataBean: TyActivatorScanDeviceBean) {
        val deviceSearchBean = mDataList.find { TextUtils.equals(dataBean.uniqueId, it.uniqueId) }
        if (deviceSearchBean == null) {
            mDataList.add(dataBean)
            mInsertedDevId = dataBean.uniqueId
        } else {
            val index = mDataList.indexOf(deviceSearchBean)
            if (index == -1 || TextUtils.equals(mDataList[index].toString(), dataBean.toString())) {
                return
            }
            mDataList[index] = dataBean
        }
    }

    fun clearData() {
        resetSelectedDev()
        // No notification is sent here, so the view keeps its old items until it is refreshed.
        mDataList.clear()
    }

    fun resetSelectedDev() {
        mInsertedDevId = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchedDevViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.activator_auto_scan_recycle_dev_item, parent, false)
        return SearchedDevViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchedDevViewHolder, position: Int) {
        val bean = mDataList[position]
        // A null or blank icon falls back to a local drawable, chosen by whether LIGHTNING is
        // among the supported activation modes.
        if (bean.icon.isNullOrBlank()) {
            if (bean.supprotActivatorTypeList.contains(TyDeviceActiveModeEnum.LIGHTNING)) {
                holder.icDev?.setActualImageResource(R.drawable.config_bitmap)
            } else {
                holder.icDev?.setActualImageResource(R.drawable.config_popup_default_ble_icon)
            }
        } else {
            holder.icDev?.setImageURI(bean.icon)
        }
        // The name is cleared first so a recycled holder does not show another device's name while
        // the animation runs.
        holder.tvDevName?.text = ""
        holder.itemView.setOnClickListener {
            mItemClickListener?.invoke(bean)
        }
        // Every bind of the matching item replays the 500 ms scale from zero to full size around
        // the view centre, because mInsertedDevId stays set until resetSelectedDev or clearData.
        // This includes rebinds after scrolling.
        if (TextUtils.equals(mInsertedDevId, bean.uniqueId)) {
            val animation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 500
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    holder.tvDevName?.text = if (TextUtils.isEmpty(bean.name)) "New Device" else bean.name
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
            holder.itemView.startAnimation(animation)
        } else {
            // An empty name is shown as "New Device", the same as in the animation's end callback.
            holder.tvDevName?.text = if (TextUtils.isEmpty(bean.name)) "New Device" else bean.name
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setOnDevItemClickListener(callback: TyActivatorScanDeviceBean.() -> Unit) {
        mItemClickListener = callback
    }

    class SearchedDevViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icDev: TYSimpleDraweeView? = itemView.findViewById(R.id.iv_scan_dev_icon)
        var tvDevName: TextView? = itemView.findViewById(R.id.tv_scan_dev_name)
    }
}
