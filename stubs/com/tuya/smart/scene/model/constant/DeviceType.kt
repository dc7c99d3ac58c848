// Stand-in for the vendor scene SDK's kinds of action target: a single device or a device group.
package com.tuya.smart.scene.model.constant

enum class DeviceType {
    COMMON_DEVICE,
    GROUP_DEVICE
}
