// Stand-in for the scene bundle's view helper (absent from the repo): the empty-list view's top
// padding, smaller when a recommended or collected section shows under it.
package com.tuya.smart.scene.home.util

import android.content.Context
import android.view.View
import com.tuya.smart.scene.business.util.UIUtil

object ViewUtil {
    fun resizePadding(context: Context, view: View, showCollect: Boolean) {
        val top = UIUtil.dp2px(context, if (showCollect) 16 else 80)
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
