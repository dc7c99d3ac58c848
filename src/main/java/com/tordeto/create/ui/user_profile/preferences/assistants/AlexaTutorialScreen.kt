/*
 * Navigation key for AlexaTutorialController, registered through its RegisterScreen annotation.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import com.arasthel.navigation.screen.Screen

object AlexaTutorialScreen : Screen
