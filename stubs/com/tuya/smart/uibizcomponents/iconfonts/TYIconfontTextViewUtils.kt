// Stand-in for the vendor UI kit's icon-font helper (absent from the repo): puts the named glyph on
// a text view. The font is not here, so the glyph is a plain sign by the icon's kind, and the icon's
// name is the view's content description.
package com.tuya.smart.uibizcomponents.iconfonts

import android.widget.TextView

object TYIconfontTextViewUtils {
    @JvmStatic
    fun setIconfont(view: TextView?, style: String?, iconName: String?) {
        view ?: return
        val name = iconName.orEmpty()
        view.text = when {
            name.contains("attention") -> "!"
            name.contains("edit") -> "\u270e"
            name.contains("arrow") -> "\u203a"
            else -> "\u2022"
        }
        view.contentDescription = name
    }
}
