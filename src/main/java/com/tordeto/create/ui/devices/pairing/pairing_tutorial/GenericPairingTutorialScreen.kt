/*
 * Navigation key under which the generic pairing tutorial controller is registered.
 */
package com.tordeto.create.ui.devices.pairing.pairing_tutorial

import com.arasthel.navigation.screen.Screen

object GenericPairingTutorialScreen: Screen
