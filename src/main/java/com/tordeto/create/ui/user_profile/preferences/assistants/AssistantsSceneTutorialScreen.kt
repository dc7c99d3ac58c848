/*
 * Navigation screen for the scene tutorial, holding only the assistant type, which is Parcelable
 * so it can be saved and passed along.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import com.tordeto.create.ui.devices.settings.assistants.AssistantType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssistantsSceneTutorialScreen(val assistantType: AssistantType) : Screen, Parcelable
