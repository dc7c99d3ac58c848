/*
 * Declares the security screen as a singleton navigation destination.
 */
package com.tordeto.create.ui.user_profile.user_security

import com.arasthel.navigation.screen.Screen

object UserSecurityScreen : Screen
