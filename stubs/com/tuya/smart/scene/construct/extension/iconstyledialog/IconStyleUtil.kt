// Stands in for the scene bundle's icon-style dialog (absent): one list of choices a page (colours,
// then icons), the current one of each checked; OK hands back each page's choice by page index.
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean

object IconStyleUtil {
    fun showDialog(activity: Activity, pages: ArrayList<SceneContentViewPagerBean>, listener: SceneSceneDialogChooseReturnListener) {
        val choice = mutableMapOf<Int, String>()
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        pages.forEachIndexed { index, page ->
            content.addView(TextView(activity).apply { text = page.title })
            val bean = page.contentTypeViewBean
            val (items, current) = when (bean) {
                is SceneContentTypePaletteBean -> Pair(bean.colors.orEmpty(), bean.currentObject)
                is SceneContentTypeChooseImageBeanScene -> Pair(bean.imageUris.orEmpty(), bean.currentObject)
                else -> Pair(emptyArray(), null)
            }
            current?.let { choice[index] = it }
            content.addView(RadioGroup(activity).apply {
                items.forEach { item ->
                    val button = RadioButton(activity).apply {
                        id = android.view.View.generateViewId()
                        text = item
                        if (bean is SceneContentTypePaletteBean) setTextColor(Color.parseColor(item))
                        setOnCheckedChangeListener { _, checked -> if (checked) choice[index] = item }
                    }
                    addView(button)
                    if (item == current) check(button.id)
                }
            })
        }
        AlertDialog.Builder(activity)
            .setView(ScrollView(activity).apply { addView(content) })
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onChange(choice) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
