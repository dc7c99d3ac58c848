/*
 * Puts the view state's devices and scenes lists into one Pair, which holds references to the same
 * lists; either side may be null.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

private class DevicesAndScenesMapper : Function<DeviceList.ViewState, Pair<ArrayList<DeviceItem>?, ArrayList<TuyaScene>?>> {
  override fun apply(viewState: DeviceList.ViewState): Pair<ArrayList<DeviceItem>?, ArrayList<TuyaScene>?> {
    return Pair(viewState.devices, viewState.scenes)
  }
}
