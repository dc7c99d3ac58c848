// Stand-in for the vendor scene SDK's extra information of a condition: a weather condition's
// city name, temperature unit, value in each unit, value scale and wind-speed unit.
package com.tuya.smart.scene.model.condition

class ConditionExtraInfo {
    var cityName: String? = null
    var tempUnit: String? = null
    var convertTemp: MutableMap<String, Int>? = null
    var dpScale: Int = 0
    var windSpeedUnit: String? = null
}
