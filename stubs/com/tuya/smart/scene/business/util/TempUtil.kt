// Stands in for the scene bundle's temperature helper (absent from the repo): converts a value
// between Celsius and Fahrenheit (values scaled by 10^dpScale), rounding to whole units; tells
// temperature units apart and lists a data point's range in the unit the app shows.
package com.tuya.smart.scene.business.util

import kotlin.math.pow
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

    private val CELSIUS = setOf("\u2103", "\u00b0C", "C", "c")
    private val FAHRENHEIT = setOf("\u2109", "\u00b0F", "F", "f")

    fun isTempUnit(unit: String): Boolean = unit in CELSIUS || unit in FAHRENHEIT

    /** The unit (ConfigUtil.TEMPER_CELSIUS or TEMPER_FAHRENHEIT) of a unit sign. */
    fun getTempUnitBySign(sign: String): String =
        if (sign in FAHRENHEIT) ConfigUtil.TEMPER_FAHRENHEIT else ConfigUtil.TEMPER_CELSIUS

    /** The unit the app shows the device's temperatures in. */
    @Suppress("UNUSED_PARAMETER")
    fun getShowTempUnit(devId: String?): String = ConfigUtil.getTempUnitSign()

    /**
     * The data point's raw values from min to max by step; the same values converted into the shown
     * unit (in the data point's scale); and those as text with the scale's decimals.
     */
    fun generateTempValueList(
        min: Int, max: Int, step: Int, scale: Int, unit: String, showUnit: String
    ): Triple<List<Int>, List<Int>, List<String>> {
        val origin = (min..max step maxOf(step, 1)).toList()
        val from = getTempUnitBySign(unit)
        val to = getTempUnitBySign(showUnit)
        val converted = origin.map {
            when {
                from == to -> it
                to == ConfigUtil.TEMPER_FAHRENHEIT -> (it * 9.0 / 5 + 32 * 10.0.pow(scale)).roundToInt()
                else -> ((it - 32 * 10.0.pow(scale)) * 5 / 9).roundToInt()
            }
        }
        val texts = converted.map { if (scale == 0) it.toString() else "%.${scale}f".format(it / 10.0.pow(scale)) }
        return Triple(origin, converted, texts)
    }
}
