/*
 * Passes the nullable isTuyaLoggedIn flag of the device-list view state through unchanged.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

private class TuyaLoggedInMapper : Function<DeviceList.ViewState, Boolean?> {
  override fun apply(viewState: DeviceList.ViewState): Boolean? = viewState.isTuyaLoggedIn
}
