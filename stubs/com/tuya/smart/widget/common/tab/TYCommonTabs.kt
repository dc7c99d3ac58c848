// Stands in for the vendor common widgets: tabs over a view pager, one text tab a page title.
package com.tuya.smart.widget.common.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class TYCommonTabs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setViewPager(pager: ViewPager) {
        removeAllViews()
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                setPadding(16, 8, 16, 8)
                setOnClickListener { pager.currentItem = i }
            })
        }
    }
}
