package com.tordeto.create.ui.user_profile.contact

import com.arasthel.navigation.screen.Screen

/**
 * Used to launch the "Contact us" screen.
 */
internal object ContactScreenKey : Screen
