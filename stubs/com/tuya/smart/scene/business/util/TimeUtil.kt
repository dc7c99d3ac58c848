// Stands in for the scene bundle's time helper (absent from the repo): whole days from a time
// (ms) to now, negative for a time still to come; a duration as text.
package com.tuya.smart.scene.business.util

import java.util.concurrent.TimeUnit

object TimeUtil {
    fun getSpanDayByNow(time: Long): Long = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time)

    /** e.g. 3725 -> "1h2min5s", 0 -> "0s". */
    fun secondToShowText(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        val text = StringBuilder()
        if (h > 0) text.append(h).append("h")
        if (m > 0) text.append(m).append("min")
        if (s > 0 || text.isEmpty()) text.append(s).append("s")
        return text.toString()
    }

    /** A repeat mask of seven '0'/'1' from Sunday ("0111110": Mon-Fri) as the days' short names. */
    fun getRepeatString(context: android.content.Context, loops: String?): String {
        val days = java.text.DateFormatSymbols.getInstance().shortWeekdays
        return loops.orEmpty().mapIndexedNotNull { i, c -> if (c == '1' && i < 7) days[i + 1] else null }.joinToString(" ")
    }
}
