/*
 * Navigation destination for the assistants preferences screen, carrying no arguments.
 */
package com.tordeto.create.ui.user_profile.preferences

import com.arasthel.navigation.screen.Screen

object AssistantsPreferencesScreen : Screen
