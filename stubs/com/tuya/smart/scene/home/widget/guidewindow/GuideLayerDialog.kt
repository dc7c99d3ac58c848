// Stand-in for the vendor scene bundle's guide layer (absent from the repo): a dialog listing the
// scene tab's guide banners (text and picture); "OK" closes it and tells the dismiss listener.
package com.tuya.smart.scene.home.widget.guidewindow

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

class GuideLayerDialog private constructor(activity: Activity, items: List<GuideItem>) : Dialog(activity) {
    class GuideItem(val context: String?, val iconUrl: String?)

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            items.forEach { item ->
                if (!item.iconUrl.isNullOrEmpty()) {
                    addView(SimpleDraweeView(activity).apply { setImageURI(item.iconUrl) }, LinearLayout.LayoutParams(96, 96))
                }
                addView(TextView(activity).apply { text = item.context })
            }
            addView(TextView(activity).apply {
                text = activity.getString(android.R.string.ok)
                setOnClickListener { dismiss() }
            })
        })
    }

    class Builder(private val activity: Activity) {
        private val items = ArrayList<GuideItem>()
        private var onDismiss: DialogInterface.OnDismissListener? = null

        fun setGuideList(vararg guideItems: GuideItem) = apply { items.addAll(guideItems) }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) = apply { onDismiss = listener }

        fun build(): GuideLayerDialog = GuideLayerDialog(activity, items).apply { setOnDismissListener(onDismiss) }
    }
}
