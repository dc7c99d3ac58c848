/*
 * Parcelable navigation screen for voice commands, carrying the product id, the device name and
 * the assistant they target.
 */
package com.tordeto.create.ui.devices.settings.assistants

import android.os.Parcelable
import com.arasthel.navigation.screen.Screen
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceVoiceCommandsScreen(
        val productId: String,
        val deviceName: String,
        val assistantType: AssistantType
) : Screen, Parcelable
