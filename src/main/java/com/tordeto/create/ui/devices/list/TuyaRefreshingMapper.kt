/*
 * Passes the isTuyaRefreshing flag of the device-list view state through unchanged, as a non-null
 * Boolean.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

private class TuyaRefreshingMapper : Function<DeviceList.ViewState, Boolean> {
  override fun apply(viewState: DeviceList.ViewState): Boolean = viewState.isTuyaRefreshing
}
