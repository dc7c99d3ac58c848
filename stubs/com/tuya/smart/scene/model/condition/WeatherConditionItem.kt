// Stand-in for the vendor scene SDK's weather condition kind (temperature, humidity...): its
// sub-type id and shown name.
package com.tuya.smart.scene.model.condition

class WeatherConditionItem(val entitySubId: String, val entityName: String)
