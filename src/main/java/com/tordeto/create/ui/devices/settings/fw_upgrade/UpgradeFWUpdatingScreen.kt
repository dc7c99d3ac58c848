/*
 * Parcelable navigation key for the firmware updating step, holding the upgrade arguments.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Parcelable

import com.arasthel.navigation.screen.Screen

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpgradeFWUpdatingScreen(
    val upgradeFWArgs: UpgradeFWInitialArgs
) : Screen, Parcelable
