/*
 * Inverts devicesLoaded, giving true while the view state reports that devices are not loaded yet.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

private class DevicesNotLoadedMapper : Function<DeviceList.ViewState, Boolean> {
  override fun apply(viewState: DeviceList.ViewState): Boolean = viewState.devicesLoaded.not()
}
