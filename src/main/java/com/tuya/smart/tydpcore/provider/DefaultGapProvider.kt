/*
 * Provider for one spacer row whose height and background colour come from the "gap" and "color"
 * entries of the config passed to onCreate. onCreate parses and stores both values. Each read of
 * adapter then builds a GapAdapter from whatever is stored at that moment. If adapter is read
 * before onCreate, the row has zero height.
 */
package com.tuya.smart.tydpcore.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.AbstractDPCProvider
import com.tuya.smart.tydpcore.utils.theme.DPCThemeUtils
import com.tuya.smart.tydpcore.utils.theme.parse.DimenParser

class DefaultGapProvider : AbstractDPCProvider() {
    /**
     * Height in pixels once parsed; it stays 0F until onCreate sets it.
     */
    private var mGap = 0F
    private var mColor = 0

    override fun onCreate(context: Context?, iContainer: IContainer?, extParam: ExtParam) {
        super.onCreate(context, iContainer, extParam)
        // With no context, both fields keep their defaults: zero height, and colour 0, which is
        // fully transparent.
        if (context == null) return
        // A missing config or "gap" key gives 0F. Otherwise the parsed dimension is converted to a
        // float.
        mGap = extParam.config?.getString("gap")?.let { DimenParser.getDimen(it).toFloat() } ?: 0F
        mColor =  DPCThemeUtils.getColor(extParam.config?.getString("color"))
    }

    /**
     * Copies the current gap and colour into a new adapter, so later changes to the fields do not
     * reach adapters already built.
     */
    override val adapter: RecyclerView.Adapter<*> get() = GapAdapter(mGap, mColor)

    override fun bindData(adapter: RecyclerView.Adapter<*>) {

    }

    override fun reloadProvider() {
        miContainer?.refreshProvider(this)
    }

    class GapAdapter(private val mGap: Float, private val mColor: Int) : RecyclerView.Adapter<GapAdapter.AViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AViewHolder {
            val view = View(parent.context)
            // The height is truncated, not rounded: a gap of 12.7 gives a 12-pixel-high row that
            // spans the full parent width.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mGap.toInt())
            view.setBackgroundColor(mColor)
            return AViewHolder(view)
        }

        override fun getItemCount(): Int {
            return 1
        }

        override fun onBindViewHolder(holder: AViewHolder, position: Int) {
        }

        class AViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
