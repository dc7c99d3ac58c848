// Stands in for the home bundle's guide-mask priority (which guide of a mask layer shows first).
package com.tuya.smart.homepage.mask

enum class Priority(private val order: Int) {
    IOT_PREVIEW(0),
    ADD_DEVICE_OR_SCENE(1),
    IPC(2),
    SECURITY(3),
    ENERGY(4);

    /** A lower order shows first. */
    fun order(): Int = order
}
