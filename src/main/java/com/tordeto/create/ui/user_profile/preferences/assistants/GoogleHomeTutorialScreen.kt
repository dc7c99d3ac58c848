/*
 * Navigation key object that GoogleHomeTutorialController is registered under.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import com.arasthel.navigation.screen.Screen

object GoogleHomeTutorialScreen : Screen
