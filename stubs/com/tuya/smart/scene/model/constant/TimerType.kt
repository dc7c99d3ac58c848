// Stand-in for the vendor scene SDK's timer repeat modes: the repeat days as seven 0/1 flags from
// Sunday.
package com.tuya.smart.scene.model.constant

enum class TimerType(val type: String) {
    MODE_REPEAT_ONCE("0000000"),
    MODE_REPEAT_EVERYDAY("1111111"),
    MODE_REPEAT_WEEKDAY("0111110"),
    MODE_REPEAT_WEEKEND("1000001");

    companion object {
        val types = values().map { it.type }
    }
}

/** Whether the repeat-days screen tells the user about the timer's effect (NeedTip) or not. */
enum class EffectiveType { NeedTip, NoTip }
