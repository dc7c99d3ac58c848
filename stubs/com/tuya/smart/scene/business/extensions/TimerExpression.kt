// Stand-in for the scene bundle's timer expression (absent from the repo): a timer condition's
// date (yyyyMMdd), time zone, repeat days (seven 0/1 flags from Sunday; "0000000" once) and time
// (H:mm); the default is once, at the current time, in the device's zone.
package com.tuya.smart.scene.business.extensions

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class TimerExpression(
    val date: String?,
    val timeZoneId: String?,
    val loops: String?,
    val time: String?
)

@Suppress("UNUSED_PARAMETER")
fun getDefaultTimer(context: Context? = null): TimerExpression {
    val now = Calendar.getInstance()
    return TimerExpression(
        SimpleDateFormat("yyyyMMdd", Locale.US).format(now.time),
        TimeZone.getDefault().id,
        "0000000",
        String.format(Locale.US, "%d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
    )
}
