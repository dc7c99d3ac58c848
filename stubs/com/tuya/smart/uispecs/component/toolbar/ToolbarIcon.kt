// Stands in for the vendor UI kit's toolbar icons (their drawables).
package com.tuya.smart.uispecs.component.toolbar

enum class ToolbarIcon(val resId: Int) {
    CLOSE(androidx.appcompat.R.drawable.abc_ic_clear_material),
    BACK(androidx.appcompat.R.drawable.abc_ic_ab_back_material),
    IPC(com.tuya.smart.uispecs.R.drawable.homepage_toolbar_icon_ipc),
    VOICE(com.tuya.smart.uispecs.R.drawable.homepage_toolbar_icon_voice);

    /** The getter form of resId (the speech entry reads it so). */
    @JvmName("resIdOf")
    fun getResId(): Int = resId
}
