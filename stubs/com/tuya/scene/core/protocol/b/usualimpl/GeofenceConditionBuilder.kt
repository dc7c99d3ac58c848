// Stand-in for the vendor scene SDK's geofence-condition builder: a geofence condition (entity
// type 10) whose expression is ["$action", "==", mode], followed by the place (lat, lng, radius in
// metres, address).
package com.tuya.scene.core.protocol.b.usualimpl

import com.tuya.scene.core.bean.ConditionBase
import com.tuya.scene.core.protocol.b.IConditionBuilder

class GeofenceConditionBuilder : IConditionBuilder {
    var radius: Int = 0
    var lat: Double = 0.0
    var lng: Double = 0.0
    var address: String? = null
    var geofenceType: String = ""

    override fun build() = ConditionBase(
        GEOFENCE_ENTITY_TYPE, "geofence",
        listOf(
            listOf("\$action", "==", geofenceType),
            linkedMapOf("lat" to lat, "lng" to lng, "radius" to radius, "address" to address)
        )
    )

    companion object {
        const val GEOFENCE_ENTITY_TYPE = 10
    }
}
