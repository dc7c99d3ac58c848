/*
 * Two version choices offered by the pairing version selection step.
 */
package com.tordeto.create.ui.devices.pairing.device_version_selection

enum class DeviceModelVersion {
    STANDARD,
    NEW
}
