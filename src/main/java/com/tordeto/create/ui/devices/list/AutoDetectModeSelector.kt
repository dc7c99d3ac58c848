/*
 * Maps a device-list view state to the nullable Boolean that consume() returns for isAPAvailable.
 */
package com.tordeto.create.ui.devices.list

import kotlin.jvm.functions.Function1

private object AutoDetectModeSelector : Function1<DeviceList.ViewState, Boolean?> {
  override fun invoke(viewState: DeviceList.ViewState): Boolean? = viewState.isAPAvailable.consume()
}
