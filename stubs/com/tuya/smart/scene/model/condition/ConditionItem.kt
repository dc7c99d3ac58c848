// Stand-in for the vendor scene SDK's kind of condition the scene editor offers: its entity type,
// shown name and icon, and whether the scene being edited can take it.
package com.tuya.smart.scene.model.condition

open class ConditionItem(
    val type: Int,
    val name: Int,
    val icon: Int,
    var disable: Boolean = false
) {
    /** The names the editor's condition list reads. */
    val conditionName: Int get() = name
    val conditionIcon: Int get() = icon
}

/** The geofence kind (entity type 10), offered where the phone supports geofences. */
class GeofenceConditionItem(name: Int, icon: Int, disable: Boolean = false) : ConditionItem(10, name, icon, disable)
