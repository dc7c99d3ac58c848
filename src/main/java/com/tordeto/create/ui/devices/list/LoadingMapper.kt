/*
 * Passes the isLoading flag of the device-list view state through unchanged.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

private class LoadingMapper : Function<DeviceList.ViewState, Boolean> {
  override fun apply(viewState: DeviceList.ViewState): Boolean = viewState.isLoading
}
