/*
 * Binds a scan-result row from an AutoScanDeviceResultUIBean: it sets the title and action-button
 * text, fills a horizontal, non-scrolling device strip through AutoScanDevResultListAdapter, and
 * can scale the row in from its centre. measureDisplayLimitSize uses the screen width to work out
 * how many devices the adapter is told to show. Taps on the action button go to the listener
 * stored by setActionButtonClickListener. The click lambda reads that field at tap time, so the
 * listener can be set before or after update.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.activator.auto.scan.adapter.AutoScanDevResultListAdapter
import com.tuya.smart.activator.auto.scan.widget.NeverScrollLinearLayoutManager
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.ui.kit.utils.getScreenWidth
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder
import com.tuyasmart.stencil.utils.PadUtil

class AutoScanDevResultViewHolder(itemView: View) : AbsTextViewHolder<AutoScanDeviceResultUIBean>(itemView) {
    private var btnAction: RelativeLayout? = null
    private var tvAction: TextView? = null
    private var tvTitle: TextView? = null
    private var rvDevice: RecyclerView? = null

    private var mActionClicker: View.OnClickListener? = null

    init {
        btnAction = itemView.findViewById(R.id.rlAddDevice)
        tvAction = itemView.findViewById(R.id.btnAdd)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        rvDevice = itemView.findViewById(R.id.rvDevResult)
    }

    override fun update(bean: AutoScanDeviceResultUIBean) {
        super.update(bean)
        tvTitle?.apply {
            if (PadUtil.isPad()) {
                // On a pad the title width is capped at the dp_120 dimension; on other devices
                // maxWidth keeps its layout value.
                maxWidth = itemView.context.resources.getDimension(R.dimen.dp_120).toInt()
            }
        }

        bean.actionButtonText?.apply {
            tvAction?.text = this
        }

        bean.text?.apply {
            tvTitle?.text = this
        }

        rvDevice?.apply {
            // A fresh layout manager and adapter are created on every update, so a recycled holder
            // never keeps the previous bean's list.
            layoutManager = NeverScrollLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL)
            val dataSource = bean.devList.orEmpty()
            val displaySize = measureDisplayLimitSize(itemView.context, dataSource)
            adapter = AutoScanDevResultListAdapter(context, dataSource, displaySize)
        }

        tvAction?.apply {
            setOnClickListener {
                mActionClicker?.onClick(it)
            }
        }

        // The 640 ms scale runs from zero to full size around the item centre on every update
        // while the flag is true.
        if (bean.needEnterInAnimation) {
            val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 640
            itemView.startAnimation(scaleAnimation)
        }
    }

    /**
     * Returns how many devices fit. Each slot is dp_32 plus dp_8 wide, and the i + 2 term reserves
     * one extra slot beyond the device at index i. Example: with 40 px slots and 200 px available,
     * i = 3 gives 5 * 40 = 200 >= 200, so 4 is returned. If no index trips the check, the full
     * list size is returned, and an empty list yields 0.
     */
    private fun measureDisplayLimitSize(context: Context, list: List<TyActivatorScanDeviceBean>): Int {
        val btnActionTextWidth = context.resources.getDimension(R.dimen.dp_32)
        val btnActionHMargin = context.resources.getDimension(R.dimen.dp_8)
        val btnActionItemTotalWidth = btnActionTextWidth + btnActionHMargin

        // Available width for rvDevice
        val screenWidth = getScreenWidth()
        // The available width is the screen width minus the fixed dp_130 dimension.
        val finalRvScanDevWidth = screenWidth - context.resources.getDimension(R.dimen.dp_130)

        for (i in 0..list.size - 1) {
            if ((i + 2) * (btnActionItemTotalWidth) >= finalRvScanDevWidth) {
                return i + 1
            }
        }

        return list.size
    }

    fun setActionButtonClickListener(clickListener: View.OnClickListener) {
        mActionClicker = clickListener
    }
}
