/*
 * Maps the device-list view state to the Home that consume() returns for requestLocation, or to
 * null.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.domain.homes.Home

private class RequestLocationHomeMapper : Function<DeviceList.ViewState, Home?> {
  override fun apply(viewState: DeviceList.ViewState): Home? = viewState.requestLocation.consume()
}
