// Stands in for the panel OTA bundle's check result: whether a device has a firmware upgrade.
package com.tuya.smart.panel.ota.enums

enum class OTACheckStatusEnum { NO_UPDATE, HAS_UPDATE }
