/*
 * Immutable data pairing a meridian flag and Int with hour and minute triples.
 */
package com.tuya.smart.scene.condition.timer

data class TimeNpBean(
    val showMeridian: Pair<Boolean, Int>,
    val hour: Triple<Int, Int, Int>,
    val minute: Triple<Int, Int, Int>
)
