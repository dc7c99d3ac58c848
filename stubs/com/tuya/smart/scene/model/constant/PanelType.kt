// Stand-in for the vendor scene SDK's kinds of scene panel binding.
package com.tuya.smart.scene.model.constant

enum class PanelType {
    NOT_ALL_DEVICES,
    ALL_DEVICES
}
