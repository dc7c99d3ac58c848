// Stands in for the vendor UI kit's icon-font helper: shows a named icon on a text view (no icon
// font here, so the view carries the icon's name as its description).
package com.tuya.smart.uibizcomponents.iconfonts

import android.widget.TextView

object TYIconfontTextViewUtils {
    @JvmStatic
    fun setIconfont(view: TextView?, iconfontStyle: String?, iconName: String?) {
        view?.contentDescription = iconName
    }
}

fun setIconfont(view: TextView?, iconfontStyle: String?, iconName: String) =
    TYIconfontTextViewUtils.setIconfont(view, iconfontStyle, iconName)
