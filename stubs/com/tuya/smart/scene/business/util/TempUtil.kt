// Stands in for the scene bundle's temperature helper (absent from the repo): converts a value
// between Celsius and Fahrenheit (values scaled by 10^dpScale), rounding to whole units.
package com.tuya.smart.scene.business.util

import kotlin.math.roundToInt

object TempUtil {
    fun isTempEqual(unit: String, other: String): Boolean = unit == other

    fun transferTemp(fromUnit: String, toUnit: String, value: Int, dpScale: Int): Int {
        if (isTempEqual(fromUnit, toUnit)) return value
        val scale = Math.pow(10.0, dpScale.toDouble())
        val degrees = value / scale
        val converted = if (toUnit == ConfigUtil.TEMPER_FAHRENHEIT) degrees * 9 / 5 + 32 else (degrees - 32) * 5 / 9
        return (converted * scale).roundToInt()
    }
}
