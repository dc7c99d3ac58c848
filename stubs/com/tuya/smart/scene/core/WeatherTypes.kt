// Stand-in for the scene bundle's analytics name of a weather kind (its sub-type id, the sun
// timer under sunrise/sunset).
package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.constant.WeatherType

fun getWeatherType(weatherSubId: String): String =
    if (weatherSubId == WeatherType.WEATHER_TYPE_SUN_TIMER.type) WeatherType.WEATHER_TYPE_SUN.type else weatherSubId
