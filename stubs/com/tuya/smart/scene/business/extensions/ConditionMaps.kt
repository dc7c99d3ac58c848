// Stand-in for the scene bundle's condition display helpers (absent from the repo): the shown name
// of a value operator, the sun type of a sunrise/sunset value, the shown name of a preset timer
// repeat mode, and the repeat days of any other mode ("Mon Wed", from Sunday's flag on).
package com.tuya.smart.scene.business.extensions

import android.content.Context
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.model.constant.TimerType
import java.text.DateFormatSymbols

val valueStatusMap: Map<String, Int> = mapOf(
    "<" to R.string.scene_value_less,
    "==" to R.string.scene_value_equal,
    ">" to R.string.scene_value_greater
)

val sunSetMap: Map<String, String> = mapOf("sunrise" to "sunrise", "sunset" to "sunset")

val timerTypeMap: Map<String, Int> = mapOf(
    TimerType.MODE_REPEAT_ONCE.type to R.string.scene_timer_once,
    TimerType.MODE_REPEAT_EVERYDAY.type to R.string.scene_timer_everyday,
    TimerType.MODE_REPEAT_WEEKDAY.type to R.string.scene_timer_weekday,
    TimerType.MODE_REPEAT_WEEKEND.type to R.string.scene_timer_weekend
)

@Suppress("UNUSED_PARAMETER")
fun getCustomTimerSubtitle(context: Context, loops: String): String {
    val days = DateFormatSymbols.getInstance().shortWeekdays // index 1 is Sunday
    return loops.mapIndexedNotNull { i, flag -> if (flag == '1' && i < 7) days[i + 1] else null }.joinToString(" ")
}
