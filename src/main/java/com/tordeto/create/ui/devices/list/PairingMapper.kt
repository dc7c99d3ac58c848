/*
 * Passes the isPairing flag of the main-navigation view state through unchanged, as a non-null
 * Boolean.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.ui.main.MainNavigation

private class PairingMapper : Function<MainNavigation.ViewState, Boolean> {
  override fun apply(viewState: MainNavigation.ViewState): Boolean = viewState.isPairing
}
