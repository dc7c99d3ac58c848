/*
 * Holds one titled group of voice commands, its assistants and an optional footer.
 */
package com.tordeto.create.ui.devices.settings.assistants

class VoiceCommandSection(
    val title: String,
    val assistants: Set<AssistantType>,
    val commands: List<String>,
    val footer: String? = null,
)
