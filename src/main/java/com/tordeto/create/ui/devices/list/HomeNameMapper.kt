/*
 * Maps a Home to its homeName, with the result typed as a non-null String.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.domain.homes.Home

private class HomeNameMapper : Function<Home, String> {
  override fun apply(home: Home): String = home.homeName
}
