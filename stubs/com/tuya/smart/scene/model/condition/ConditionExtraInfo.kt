// Stand-in for the vendor scene SDK's extra information of a condition: a weather condition's
// city name, temperature unit, value in each unit, value scale and wind-speed unit; a device
// condition's data point unit, percentages, delay and duration settings.
package com.tuya.smart.scene.model.condition

class ConditionExtraInfo {
    var cityName: String? = null
    var tempUnit: String? = null
    var convertTemp: Map<String, Int>? = null
    var dpScale: Int = 0
    var windSpeedUnit: String? = null
    var originTempUnit: String? = null
    var calType: String? = null
    var maxSeconds: Int = 0
    var timeWindow: Long = 0
    var delayTime: String? = null
    var percent: Map<String, String>? = null
    var percent1: Map<String, String>? = null
}
