/*
 * Reports how many homes the device-list view state holds; an empty collection gives 0.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

private class HomesCountMapper : Function<DeviceList.ViewState, Int> {
  override fun apply(viewState: DeviceList.ViewState): Int = viewState.homes.count()
}
