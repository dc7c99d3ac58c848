/*
 * Parcelable navigation key for the firmware warning step, holding the upgrade arguments it passes
 * on.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import android.os.Parcelable

import com.arasthel.navigation.screen.Screen

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpgradeFWWarningScreen(
    val upgradeFWArgs: UpgradeFWInitialArgs
) : Screen, Parcelable
