/*
 * Builds a read-only table of the voice-command sections shown for particular device models, keyed
 * first by model and then by a two-letter language code. Each per-language list starts with the
 * shared sections for the model's device category, taken from
 * VoiceCommands.commandsByDeviceCategory, and then adds the model's own extras. For Emiterm the
 * extra is a child-lock section. For the two WindDC models the extras come from
 * VoiceCommands.getFanLightCommands. The lists keep that order, so category sections are always
 * listed before model-specific ones.
 */
package com.tordeto.create.ui.devices.settings.assistants

import com.tordeto.create.domain.devices.DeviceCategory
import com.tordeto.create.domain.devices.DeviceModel

/**
 * Only Emiterm, WindDCLight and WindDC have entries, each for the same six codes (de, en, es, fr,
 * it, pt), so a plain get for any other model or language returns null. Each getValue throws
 * NoSuchElementException when the category or language key is absent; because this is a top-level
 * val, that failure happens while the file's values are first initialized. The spread operator
 * copies the category list into a new list, and getFanLightCommands must return an array for its
 * spread to compile. For example, if Heating "en" holds N sections, Emiterm "en" holds N+1, ending
 * with "Child lock". That extra section is offered for GoogleHome only and keeps "<device name>"
 * as literal text. WindDCLight passes true, true to getFanLightCommands, while WindDC passes
 * false, false.
 */
internal val commandsByDeviceModel: Map<DeviceModel, Map<String, List<VoiceCommandSection>>> =
    mapOf(
        DeviceModel.Emiterm to mapOf(
            "de" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Heating).getValue("de").toTypedArray(),
                VoiceCommandSection(
                    title = "Kindersicherung/Sperre",
                    assistants = setOf(AssistantType.GoogleHome),
                    commands = listOf(
                        "„child lock“ bei <device name> aktivieren",
                    ),
                ),
            ),
            "en" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Heating).getValue("en").toTypedArray(),
                VoiceCommandSection(
                    title = "Child lock",
                    assistants = setOf(AssistantType.GoogleHome),
                    commands = listOf(
                        "Turn on child lock on <device name>",
                    ),
                ),
            ),
            "es" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Heating).getValue("es").toTypedArray(),
                VoiceCommandSection(
                    title = "Control parental / bloqueo",
                    assistants = setOf(AssistantType.GoogleHome),
                    commands = listOf(
                        "Activa ‘child lock’ en <device name>",
                    ),
                ),
            ),
            "fr" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Heating).getValue("fr").toTypedArray(),
                VoiceCommandSection(
                    title = "Contrôle parental / blocage",
                    assistants = setOf(AssistantType.GoogleHome),
                    commands = listOf(
                        "Activez «child lock» dans <device name>",
                    ),
                ),
            ),
            "it" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Heating).getValue("it").toTypedArray(),
                VoiceCommandSection(
                    title = "Parental control / blocco",
                    assistants = setOf(AssistantType.GoogleHome),
                    commands = listOf(
                        "Attiva ‘child lock’ in <device name>",
                    ),
                ),
            ),
            "pt" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Heating).getValue("pt").toTypedArray(),
                VoiceCommandSection(
                    title = "Controlo parental / bloqueio",
                    assistants = setOf(AssistantType.GoogleHome),
                    commands = listOf(
                        "Ative ‘child lock’ em <device name>",
                    ),
                ),
            ),
        ),
        DeviceModel.WindDCLight to mapOf(
            "de" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("de").toTypedArray(),
                *VoiceCommands.getFanLightCommands("de", true, true),
            ),
            "en" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("en").toTypedArray(),
                *VoiceCommands.getFanLightCommands("en", true, true),
            ),
            "es" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("es").toTypedArray(),
                *VoiceCommands.getFanLightCommands("es", true, true),
            ),
            "fr" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("fr").toTypedArray(),
                *VoiceCommands.getFanLightCommands("fr", true, true),
            ),
            "it" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("it").toTypedArray(),
                *VoiceCommands.getFanLightCommands("it", true, true),
            ),
            "pt" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("pt").toTypedArray(),
                *VoiceCommands.getFanLightCommands("pt", true, true),
            ),
        ),
        DeviceModel.WindDC to mapOf(
            "de" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("de").toTypedArray(),
                *VoiceCommands.getFanLightCommands("de", false, false),
            ),
            "en" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("en").toTypedArray(),
                *VoiceCommands.getFanLightCommands("en", false, false),
            ),
            "es" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("es").toTypedArray(),
                *VoiceCommands.getFanLightCommands("es", false, false),
            ),
            "fr" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("fr").toTypedArray(),
                *VoiceCommands.getFanLightCommands("fr", false, false),
            ),
            "it" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("it").toTypedArray(),
                *VoiceCommands.getFanLightCommands("it", false, false),
            ),
            "pt" to listOf(
                *VoiceCommands.commandsByDeviceCategory.getValue(DeviceCategory.Fan).getValue("pt").toTypedArray(),
                *VoiceCommands.getFanLightCommands("pt", false, false),
            ),
        ),
    )
