/*
 * Maps the main-navigation view state to the nullable Boolean that consume() returns for
 * launchPairing.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.ui.main.MainNavigation

private class LaunchPairingMapper : Function<MainNavigation.ViewState, Boolean?> {
  override fun apply(viewState: MainNavigation.ViewState): Boolean? = viewState.launchPairing.consume()
}
