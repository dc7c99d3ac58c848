// Stands in for the vendor UI kit's tab strip of the scene tab: a title per page of the view
// pager (the shown one selected; a click shows its page) and a "more" icon at the end (its settings
// under the component name "sceneScenesTab").
package com.tuya.smart.uibizcomponents.scenesTab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tuya.smart.uibizcomponents.scenesTab.bean.TYSceneScenesTabFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil

class TYSceneScenesTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val componentName = "sceneScenesTab"

    val mFeature: TYSceneScenesTabFeatureBean? = UIConfigUtil.getFeatureBean(componentName, TYSceneScenesTabFeatureBean::class.java)

    private val titles = LinearLayout(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }

    val mMoreIcon: TextView = TextView(context).apply { text = "\u22EE"; setPadding(24, 12, 24, 12) }.also { addView(it) }

    fun setMoreOnClickListener(listener: View.OnClickListener) {
        mMoreIcon.setOnClickListener(listener)
    }

    fun setViewPager(viewPager: ViewPager) {
        titles.removeAllViews()
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            titles.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                setPadding(24, 12, 24, 12)
                setOnClickListener { viewPager.currentItem = i }
            })
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until titles.childCount) {
            (titles.getChildAt(i) as TextView).apply {
                isSelected = i == position
                setTextColor(if (i == position) Color.BLACK else Color.GRAY)
            }
        }
    }
}
