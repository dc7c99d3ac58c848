/*
 * Maps the main-navigation view state to the message of the error that consume() returns for
 * pairingError; gives null when consume() returns null or the message is null.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.ui.main.MainNavigation

private class PairingErrorMapper : Function<MainNavigation.ViewState, String?> {
  override fun apply(viewState: MainNavigation.ViewState): String? = viewState.pairingError.consume()?.message
}
