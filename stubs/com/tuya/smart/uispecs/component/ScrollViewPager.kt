// Stands in for the vendor UI kit's view pager (one that may stop swiping; it always swipes here).
package com.tuya.smart.uispecs.component

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class ScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
