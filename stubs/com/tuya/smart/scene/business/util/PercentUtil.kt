// Stands in for the vendor scene bundle's percentage helper (absent from the repo): a value's place
// in its range as a percentage, from 0% or from 1%.
package com.tuya.smart.scene.business.util

import kotlin.math.roundToInt

object PercentUtil {
    fun getPercent(value: Int, min: Int, max: Int): String =
        if (max <= min) "0%" else "${((value - min) * 100.0 / (max - min)).roundToInt()}%"

    fun getPercentFromOne(value: Int, min: Int, max: Int): String =
        if (max <= min) "1%" else "${(1 + (value - min) * 99.0 / (max - min)).roundToInt()}%"
}
