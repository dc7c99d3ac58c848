// Stand-in for the vendor scene bundle's row of the geofence mode list: a mode, its name and
// explanation (string resources), and whether it is the chosen one.
package com.tuya.smart.scene.condition.geofencing

import com.tuya.smart.scene.model.constant.GeofencingType

data class GeofencingMode(
    val type: GeofencingType,
    val geofencingName: Int,
    val geofencingExplain: Int,
    val checked: Boolean
)
