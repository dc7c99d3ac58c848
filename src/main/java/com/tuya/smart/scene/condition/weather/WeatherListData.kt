/*
 * One weather row: the id sent on tap, the shown name, and a conflict flag.
 */
package com.tuya.smart.scene.condition.weather

data class WeatherListData(
    val entitySubId: String,
    val weatherTypeName: String,
    val isConflict: Boolean = false
)
