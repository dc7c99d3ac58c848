// Stand-in for the vendor scene SDK's step directions of a "dpStep" action (its "type" property).
package com.tuya.smart.scene.model.constant

enum class DeviceStepType(val type: String) {
    HIGH("high"),
    LOW("low")
}
