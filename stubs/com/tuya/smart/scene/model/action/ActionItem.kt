// Stand-in for the vendor scene SDK's kind of action the scene editor offers: its executor, the
// shown name and icon, and whether the scene being edited is tap-to-run.
package com.tuya.smart.scene.model.action

class ActionItem(
    val actionType: String,
    val actionName: Int,
    val actionIcon: Int,
    val isManual: Boolean = false
)
