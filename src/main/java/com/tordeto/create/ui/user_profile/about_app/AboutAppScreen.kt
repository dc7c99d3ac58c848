/*
 * Marker object that identifies the About section as a navigation destination.
 */
package com.tordeto.create.ui.user_profile.about_app

import com.arasthel.navigation.screen.Screen

object AboutAppScreen : Screen
