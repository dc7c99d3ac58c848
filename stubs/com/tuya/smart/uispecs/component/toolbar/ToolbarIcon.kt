// Stands in for the vendor UI kit's toolbar icons (their drawables).
package com.tuya.smart.uispecs.component.toolbar

enum class ToolbarIcon(val resId: Int) {
    CLOSE(androidx.appcompat.R.drawable.abc_ic_clear_material),
    BACK(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
}
