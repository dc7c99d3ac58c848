// Stands in for the vendor scene bundle's stored form of a scene's pre-condition (effective period).
package com.tuya.smart.scene.repository.db

data class PreConditionEntity(
    val id: String? = null,
    val condType: String? = null,
    val timeInterval: String? = null,
    val start: String? = null,
    val end: String? = null,
    val timeZoneId: String? = null,
    val loops: String? = null,
    val cityId: String? = null,
    val cityName: String? = null
)
