/*
 * Emits the RefreshHomes action into an action flow, suspending as emit does.
 */
package com.tordeto.create.ui.devices.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DeviceList.Action>.emitRefreshHomes() {
    emit(DeviceList.Action.RefreshHomes)
}
