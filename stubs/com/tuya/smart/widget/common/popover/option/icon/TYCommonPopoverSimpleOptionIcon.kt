// Stands in for the vendor widget kit's popover option icon: a drawable tinted with a colour.
package com.tuya.smart.widget.common.popover.option.icon

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

class TYCommonPopoverSimpleOptionIcon(drawable: Drawable?, color: Int) {
    val drawable: Drawable? = drawable?.mutate()?.apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
}
