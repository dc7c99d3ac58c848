/*
 * Maps the device-list view state to the String that consume() returns for token.
 */
package com.tordeto.create.ui.devices.list

private object TokenSelector : Function1<DeviceList.ViewState, String?> {
  override fun invoke(viewState: DeviceList.ViewState): String? = viewState.token.consume()
}
