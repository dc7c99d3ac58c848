/*
 * Picks the current home out of a device-list view state, which gives null when no home is set.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.domain.homes.Home

private class CurrentHomeMapper : Function<DeviceList.ViewState, Home?> {
  override fun apply(viewState: DeviceList.ViewState): Home? = viewState.currentHome
}
