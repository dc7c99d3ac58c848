/*
 * Maps a non-null Home to its homeName, with the result typed as a nullable String.
 */
package com.tordeto.create.ui.devices.list

import androidx.arch.core.util.Function

import com.tordeto.create.domain.homes.Home

private class CurrentHomeNameMapper : Function<Home,String?> {
    override fun apply(home: Home): String? = home.homeName
}
