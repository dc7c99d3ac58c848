// Stands in for the vendor pairing bundle's UI kit: the event asking the auto scan to stop (and who asks).
package com.tuya.smart.activator.ui.kit.eventbus.model

data class StopAutoScanEventModel(val source: String?)
