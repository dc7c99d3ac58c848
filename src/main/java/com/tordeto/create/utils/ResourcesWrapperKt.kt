/*
 * Converts between dp and px with the system display density, and rounds doubles to a number of
 * decimals.
 */
package com.tordeto.create.utils

import android.content.res.Resources
import kotlin.math.pow
import kotlin.math.roundToLong

fun Number.dpToPx() = this.toFloat() * Resources.getSystem().displayMetrics.density
fun Number.pxToDp() = this.toFloat() / Resources.getSystem().displayMetrics.density

/**
 * Scales, rounds to a Long, then scales back: 3.14159.roundTo(2) gives 314.159, then 314, then
 * 3.14.
 */
fun Double.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals);
    return (this*factor).roundToLong()/factor
}
