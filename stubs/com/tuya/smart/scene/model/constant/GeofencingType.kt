// Stand-in for the vendor scene SDK's geofence modes; type is the value a geofence condition's
// expression holds.
package com.tuya.smart.scene.model.constant

enum class GeofencingType(val type: String) {
    GEOFENCING_TYPE_ENTER("enter"),
    GEOFENCING_TYPE_EXIT("exit"),
    GEOFENCING_TYPE_INSIDE("inside"),
    GEOFENCING_TYPE_OUTSIDE("outside")
}
