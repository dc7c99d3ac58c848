// Stands in for the vendor widget kit's time text helper: "HH:mm" in the 12-hour form, the "next
// day" mark of a period that ends before it starts, and a time zone's GMT offset.
package com.tuya.smart.uispecs.component.util

import android.content.Context
import java.util.TimeZone

object TimeTransferUtils {
    fun twentyfourTo12(time: String?): String {
        val parts = time?.split(":") ?: return ""
        val h = parts[0].toIntOrNull() ?: return time
        val m = parts.getOrNull(1) ?: "00"
        return "${if (h % 12 == 0) 12 else h % 12}:$m ${if (h < 12) "AM" else "PM"}"
    }

    fun judgeDay(context: Context, start: String?, end: String?): String =
        if (start != null && end != null && end < start) " (next day)" else ""

    fun displayTimeZone(timeZoneId: String?): String {
        val offset = TimeZone.getTimeZone(timeZoneId ?: TimeZone.getDefault().id).rawOffset / 60000
        return String.format("GMT%s%02d:%02d", if (offset < 0) "-" else "+", Math.abs(offset) / 60, Math.abs(offset) % 60)
    }
}
