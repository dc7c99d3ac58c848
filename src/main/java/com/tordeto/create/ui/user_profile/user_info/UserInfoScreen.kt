/*
 * Stateless navigation screen marker for the user info profile destination.
 */
package com.tordeto.create.ui.user_profile.user_info

import com.arasthel.navigation.screen.Screen

object UserInfoScreen : Screen
