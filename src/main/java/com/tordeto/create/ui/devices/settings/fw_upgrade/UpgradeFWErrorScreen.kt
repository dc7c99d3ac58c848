/*
 * Marker screen key that registers and opens the upgrade-error fragment.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import com.arasthel.navigation.screen.Screen

object UpgradeFWErrorScreen : Screen
