// Stand-in for the vendor scene SDK's weather condition kinds by their sub-type id; the value kinds
// (temperature, wind speed) take a value and an operator, the others one of their values.
package com.tuya.smart.scene.model.constant

enum class WeatherType(val type: String) {
    WEATHER_TYPE_TEMP("temp"),
    WEATHER_TYPE_HUMIDITY("humidity"),
    WEATHER_TYPE_CONDITION("condition"),
    WEATHER_TYPE_PM25("pm25"),
    WEATHER_TYPE_SUN("sunsetrise"),
    WEATHER_TYPE_SUN_TIMER("sunsetriseTimer"),
    WEATHER_TYPE_WIND("windSpeed");

    companion object {
        val valueTypeArray = listOf(WEATHER_TYPE_TEMP, WEATHER_TYPE_WIND)

        fun getByType(type: String?): WeatherType? = values().firstOrNull { it.type == type }
    }
}
