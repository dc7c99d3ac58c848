/*
 * Shows the searching title row. It sets the icon, then writes the title as plain text or, when
 * highlightText is non-empty, through setProtectTxt with the highlight. Each update also spins the
 * icon with a newly loaded linear rotation. The views are looked up once in init, so
 * setHighlightTextClickListener works even before the first update.
 */
package com.tuya.smart.activator.auto.scan.items

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.ui.kit.widgets.EPromotionTitleTextView
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder

class SearchingTitleViewHolder(itemView: View) :
    AbsTextViewHolder<SearchingTitleBean>(itemView) {

    private var mRotateAnimation: Animation? = null
    private var titleRichTextView: EPromotionTitleTextView? = null
    private var icon: ImageView? = null

    init {
        titleRichTextView =
            itemView.findViewById(R.id.tvSearchingTip)
        icon =
            itemView.findViewById(R.id.ivSearchingIcon)
    }

    fun setHighlightTextClickListener(clickListener: View.OnClickListener) {
        titleRichTextView?.setOnClickListener(clickListener)
    }

    override fun update(dataBean: SearchingTitleBean) {
        super.update(dataBean)
        // A null iconRes keeps the image that was set before.
        dataBean.iconRes?.let {
            icon?.setImageResource(it)
        }
        if (TextUtils.isEmpty(dataBean.highlightText)) {
            titleRichTextView?.text = dataBean.text
        } else {
            titleRichTextView?.setProtectTxt(dataBean.text, dataBean.highlightText)
        }

        // A rotation that is still running is cancelled first, so each update restarts the spin
        // from the beginning.
        if (mRotateAnimation != null && !mRotateAnimation!!.hasEnded()) {
            mRotateAnimation?.cancel()
        }
        mRotateAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.rorate_circle_progress)
        mRotateAnimation?.apply {
            interpolator = LinearInterpolator()
            icon?.startAnimation(this)
        }
    }
}
