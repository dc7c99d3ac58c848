// Stands in for the vendor pairing bundle's UI kit: a receiver of the stop-auto-scan event.
package com.tuya.smart.activator.ui.kit.inter

import com.tuya.smart.activator.ui.kit.eventbus.model.StopAutoScanEventModel

interface StopAutoScanBehaviorEvent {
    fun onEventMainThread(model: StopAutoScanEventModel?)
}
