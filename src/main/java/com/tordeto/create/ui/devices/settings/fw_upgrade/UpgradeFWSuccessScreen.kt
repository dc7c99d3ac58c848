/*
 * Argument-free key object bound to the upgrade success fragment.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import com.arasthel.navigation.screen.Screen

object UpgradeFWSuccessScreen : Screen
