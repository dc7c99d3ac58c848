/*
 * Declares the navigation screen that the pairing success controller is registered for.
 */
package com.tordeto.create.ui.devices.pairing.success

import com.arasthel.navigation.screen.Screen

object PairingSuccessScreen : Screen
