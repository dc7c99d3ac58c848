/*
 * Binds an AutoScanTabBean to a tab header row. It sets the title text and colour, shows or hides
 * the warning image, and fills two optional icon-font glyph views. The base holder's update runs
 * first, and then this class applies the tab-specific fields.
 */
package com.tuya.smart.activator.auto.scan.items

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder

class AutoScanCommonTabViewHolder(itemView: View) : AbsTextViewHolder<AutoScanTabBean>(itemView) {

    /**
     * Captured once at construction from the inflated layout, before any update changes the
     * colour, so later updates can restore it.
     */
    private val defaultTitleColors = itemView.findViewById<TextView>(R.id.tvTabTitle).textColors

    override fun update(bean: AutoScanTabBean) {
        super.update(bean)
        // A null titleColor restores the title's default colour from the layout.
        val titleColor = bean.titleColor
        if (titleColor != null) {
            itemView.findViewById<TextView>(R.id.tvTabTitle).setTextColor(titleColor)
        } else {
            itemView.findViewById<TextView>(R.id.tvTabTitle).setTextColor(defaultTitleColors)
        }
        itemView.findViewById<TextView>(R.id.tvTabTitle).text = bean.text
        itemView.findViewById<ImageView>(R.id.ivFirstIcWarning).setVisibility(if (bean.warningDisplay) View.VISIBLE else View.GONE)
        // Each icon view is shown only when its unicode string is non-empty; null and "" both hide
        // it.
        if (TextUtils.isEmpty(bean.firstIcUnicode)) {
            itemView.findViewById<TextView>(R.id.ivTabFirstIcon).setVisibility(View.GONE)
        } else {
            itemView.findViewById<TextView>(R.id.ivTabFirstIcon).setVisibility(View.VISIBLE)
        }
        if (TextUtils.isEmpty(bean.secondIcUnicode)) {
            itemView.findViewById<TextView>(R.id.ivTabSecondIcon).setVisibility(View.GONE)
        } else {
            itemView.findViewById<TextView>(R.id.ivTabSecondIcon).setVisibility(View.VISIBLE)
        }
        // The font and the glyph are applied whenever the string is non-null, so an empty string
        // still gets them while the view stays hidden. Typeface.createFromAsset loads
        // bean.iconFont from the app assets on every update.
        if (bean.firstIcUnicode != null) {
            itemView.findViewById<TextView>(R.id.ivTabFirstIcon).setTypeface(Typeface.createFromAsset(itemView.context.assets, bean.iconFont))
            itemView.findViewById<TextView>(R.id.ivTabFirstIcon).text = bean.firstIcUnicode
        }
        if (bean.secondIcUnicode != null) {
            itemView.findViewById<TextView>(R.id.ivTabSecondIcon).setTypeface(Typeface.createFromAsset(itemView.context.assets, bean.iconFont))
            itemView.findViewById<TextView>(R.id.ivTabSecondIcon).text = bean.secondIcUnicode
        }
    }
}
