// Stands in for the scene bundle's time helper (absent from the repo): whole days from a time
// (ms) to now, negative for a time still to come.
package com.tuya.smart.scene.business.util

import java.util.concurrent.TimeUnit

object TimeUtil {
    fun getSpanDayByNow(time: Long): Long = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time)
}
