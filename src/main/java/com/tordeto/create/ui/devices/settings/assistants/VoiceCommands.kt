/*
 * Supplies the localized voice-command help for a device as titled sections, each tagged with the
 * assistants (Alexa, GoogleHome) that accept its commands. Fixed per-language tables for on/off
 * and temperature are combined with sections built by getFanCommands into
 * commandsByDeviceCategory, which is keyed by category and then by language code.
 * getAvailableLanguages and getVoiceCommandsFor use the same lookup order. Excluded models and
 * categories yield nothing; otherwise commandsByDeviceModel is checked first, then the category
 * table, and finally plain on/off. getVoiceCommandsFor also falls back to English for a missing
 * language and keeps only the sections that list the requested assistant.
 */
package com.tordeto.create.ui.devices.settings.assistants

import com.tordeto.create.domain.devices.DeviceCategory
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.devices.settings.assistants.AssistantType.Alexa
import com.tordeto.create.ui.devices.settings.assistants.AssistantType.GoogleHome

/**
 * Properties of the object initialize top to bottom when it is first used. That is why
 * turnOnOffCommands and temperatureCommands sit above commandsByDeviceCategory: if the order were
 * reversed, commandsByDeviceCategory would index them before their initializers had run and fail
 * during object initialization.
 */
object VoiceCommands {
    /**
     * Models in this set get no commands at all. getAvailableLanguages and getVoiceCommandsFor
     * check it before any table lookup, so an entry for these models in another table is never
     * reached through those two methods.
     */
    private val modelsWithNoCommands = setOf(DeviceModel.Unknown, DeviceModel.PetCare)
    /**
     * Excludes a whole category. Any model whose category is Scale gets an empty result from both
     * public lookups, even if a per-model entry exists, because deviceModelHasCommands runs before
     * commandsByDeviceModel is consulted.
     */
    private val categoriesWithNoCommands = setOf(DeviceCategory.Scale)

    /**
     * Holds one on/off section per language code, shared by every category table and by
     * getDefaultCommands. Its key set (de, en, es, fr, it, pt) is also the language list reported
     * for models that match no other table. Each section lists both assistants, so it survives the
     * assistant filter in getVoiceCommandsFor for either one. The literal placeholder <device
     * name> is kept as written in every string in this object.
     */
    private val turnOnOffCommands = mapOf(
        "de" to VoiceCommandSection(
            title = "Schalten ein / aus",
            assistants = setOf(Alexa, GoogleHome),
            commands = listOf(
                "Schalte <device name> ein",
                "Schalte <device name> aus"
            )
        ),
        "en" to VoiceCommandSection(
            title = "Turn on / off",
            assistants = setOf(Alexa, GoogleHome),
            commands = listOf(
                "Turn on <device name>",
                "Turn off <device name>"
            )
        ),
        "es" to VoiceCommandSection(
            title = "Encender / Apagar",
            assistants = setOf(Alexa, GoogleHome),
            commands = listOf(
                "Enciende <device name>",
                "Apaga <device name>"
            )
        ),
        "fr" to VoiceCommandSection(
            title = "Allumer / Éteindre",
            assistants = setOf(Alexa, GoogleHome),
            commands = listOf(
                "Allume <device name>",
                "Éteins <device name>"
            )
        ),
        "it" to VoiceCommandSection(
            title = "Accendi / Spegni",
            assistants = setOf(Alexa, GoogleHome),
            commands = listOf(
                "Accendi <device name>",
                "Spegni <device name>"
            )
        ),
        "pt" to VoiceCommandSection(
            title = "Acender / Apagar",
            assistants = setOf(Alexa, GoogleHome),
            commands = listOf(
                "Acende <device name>",
                "Apaga <device name>"
            )
        )
    )

    /**
     * Values are arrays rather than single sections so that List.plus(Array) can append them after
     * the on/off and mode sections. The category table reads them with getValue, which throws for
     * a missing key, so every language used by Heating and AirConditioning needs an entry here.
     * The German section has four commands and every other language has five.
     */
    private val temperatureCommands = mapOf(
        "de" to arrayOf(
            VoiceCommandSection(
                title = "Temperatur",
                assistants = setOf(Alexa, GoogleHome),
                commands = listOf(
                    "Etze <device name> auf 20 grad",
                    "Reduziere <device name>",
                    "Erhöhe <device name>",
                    "Wie ist die Raumtemperatur?"
                )
            )
        ),
        "en" to arrayOf(
            VoiceCommandSection(
                title = "Set temperature",
                assistants = setOf(Alexa, GoogleHome),
                commands = listOf(
                    "Set <device name> to 20 degrees",
                    "Set <device name> to 20",
                    "Decrease <device name>",
                    "Increase <device name>",
                    "What's the temperature in here?"
                )
            )
        ),
        "es" to arrayOf(
            VoiceCommandSection(
                title = "Temperatura",
                assistants = setOf(Alexa, GoogleHome),
                commands = listOf(
                    "Pon <device name> a 20 grados",
                    "Pon <device name> a 20",
                    "Baja <device name>",
                    "Sube <device name>",
                    "¿Qué temperatura hace en mi casa?"
                )
            )
        ),
        "fr" to arrayOf(
            VoiceCommandSection(
                title = "Température",
                assistants = setOf(Alexa, GoogleHome),
                commands = listOf(
                    "Règle <device name> sur 20 degrés",
                    "Règle <device name> sur 20",
                    "Diminue <device name>",
                    "Augmente <device name>",
                    "Quelle est la température dans ma maison?"
                )
            )
        ),
        "it" to arrayOf(
            VoiceCommandSection(
                title = "Temperatura",
                assistants = setOf(Alexa, GoogleHome),
                commands = listOf(
                    "Imposta <device name> a 20 gradi",
                    "Imposta <device name> a 20",
                    "Riduci <device name>",
                    "Aumenta <device name>",
                    "Qual è la temperatura in casa mia?"
                )
            )
        ),
        "pt" to arrayOf(
            VoiceCommandSection(
                title = "Temperatura",
                assistants = setOf(Alexa, GoogleHome),
                commands = listOf(
                    "Mude o <device name> para 20 graus",
                    "Mude o <device name> para 20",
                    "Abaixe <device name>",
                    "Aumente <device name>",
                    "Qual é a temperatura na minha casa?"
                )
            )
        )
    )

    /**
     * Holds the category-level commands, keyed first by DeviceCategory and then by language code,
     * with each value being the full ordered section list. For AirPurifier in en, the list is the
     * on/off section, then the fan section with the numeric-speed line, then the GoogleHome-only
     * Position section, for three sections in all. AirConditioning calls getFanCommands with its
     * defaults, so it gets the fan section without the speed-5 line and without Position. Fan gets
     * the speed-5 line but no Position. Vacuum gets only on/off, and Heating gets on/off plus
     * temperature.
     */
    internal val commandsByDeviceCategory = mapOf(
        DeviceCategory.Vacuum to mapOf(
            "de" to listOfNotNull(turnOnOffCommands["de"]),
            "en" to listOfNotNull(turnOnOffCommands["en"]),
            "es" to listOfNotNull(turnOnOffCommands["es"]),
            "fr" to listOfNotNull(turnOnOffCommands["fr"]),
            "it" to listOfNotNull(turnOnOffCommands["it"]),
            "pt" to listOfNotNull(turnOnOffCommands["pt"])
        ),
        DeviceCategory.AirConditioning to mapOf(
            "de" to listOfNotNull(
                turnOnOffCommands["de"],
                VoiceCommandSection(
                    title = "Modus",
                    assistants = setOf(Alexa, GoogleHome),
                    commands = listOf(
                        "<device name> auf Heizen einstellen",
                        "<device name> auf Kühlen einstellen",
                        "<device name> in den Heizmodus stellen",
                        "<device name> in den Kühlmodus stellen"
                    )
                )
            ).plus(temperatureCommands.getValue("de"))
                .plus(getFanCommands("de")),
            "en" to listOfNotNull(
                turnOnOffCommands["en"],
                VoiceCommandSection(
                    title = "Mode",
                    assistants = setOf(Alexa, GoogleHome),
                    commands = listOf(
                        "Set the <device name> to heat",
                        "Set the <device name> to cool",
                        "Set the <device name> to heat mode",
                        "Set the <device name> to cool mode"
                    )
                )
            ).plus(temperatureCommands.getValue("en"))
                .plus(getFanCommands("en")),
            "es" to listOfNotNull(
                turnOnOffCommands["es"],
                VoiceCommandSection(
                    title = "Modo",
                    assistants = setOf(Alexa, GoogleHome),
                    commands = listOf(
                        "Pon <device name> a enfriar",
                        "Pon <device name> a calentar",
                        "Pon <device name> en modo calor",
                        "Pon <device name> en modo frío"
                    )
                )
            ).plus(temperatureCommands.getValue("es"))
                .plus(getFanCommands("es")),
            "fr" to listOfNotNull(
                turnOnOffCommands["fr"],
                VoiceCommandSection(
                    title = "Mode",
                    assistants = setOf(Alexa, GoogleHome),
                    commands = listOf(
                        "Faites refroidir <device name>",
                        "Faites chauffer <device name>",
                        "Activez le mode chaleur de <device name>",
                        "Activez le mode froid de <device name>"
                    )
                )
            ).plus(temperatureCommands.getValue("fr"))
                .plus(getFanCommands("fr")),
            "it" to listOfNotNull(
                turnOnOffCommands["it"],
                VoiceCommandSection(
                    title = "Modalità",
                    assistants = setOf(Alexa, GoogleHome),
                    commands = listOf(
                        "Metti <device name> a raffreddare",
                        "Metti <device name> a riscaldare",
                        "Imposta <device name> in modalità caldo",
                        "Imposta <device name> in modalità freddo"
                    )
                )
            ).plus(temperatureCommands.getValue("it"))
                .plus(getFanCommands("it")),
            "pt" to listOfNotNull(
                turnOnOffCommands["pt"],
                VoiceCommandSection(
                    title = "Modo",
                    assistants = setOf(Alexa, GoogleHome),
                    commands = listOf(
                        "Aqueça <device name>",
                        "Arrefeça <device name>",
                        "Coloque <device name> em modo de calor",
                        "Coloque <device name> em modo de frio"
                    )
                )
            ).plus(temperatureCommands.getValue("pt"))
                .plus(getFanCommands("pt"))
        ),
        DeviceCategory.Heating to mapOf(
            "de" to listOfNotNull(
                turnOnOffCommands["de"]
            ).plus(temperatureCommands.getValue("de")),
            "en" to listOfNotNull(
                turnOnOffCommands["en"]
            ).plus(temperatureCommands.getValue("en")),
            "es" to listOfNotNull(
                turnOnOffCommands["es"]
            ).plus(temperatureCommands.getValue("es")),
            "fr" to listOfNotNull(
                turnOnOffCommands["fr"]
            ).plus(temperatureCommands.getValue("fr")),
            "it" to listOfNotNull(
                turnOnOffCommands["it"]
            ).plus(temperatureCommands.getValue("it")),
            "pt" to listOfNotNull(
                turnOnOffCommands["pt"]
            ).plus(temperatureCommands.getValue("pt"))
        ),
        DeviceCategory.AirPurifier to mapOf(
            "de" to listOfNotNull(
                turnOnOffCommands["de"]
            ).plus(getFanCommands("de", hasSpeedNumber = true, hasHorizontalSwing = true)),
            "en" to listOfNotNull(
                turnOnOffCommands["en"]
            ).plus(getFanCommands("en", hasSpeedNumber = true, hasHorizontalSwing = true)),
            "es" to listOfNotNull(
                turnOnOffCommands["es"]
            ).plus(getFanCommands("es", hasSpeedNumber = true, hasHorizontalSwing = true)),
            "fr" to listOfNotNull(
                turnOnOffCommands["fr"]
            ).plus(getFanCommands("fr", hasSpeedNumber = true, hasHorizontalSwing = true)),
            "it" to listOfNotNull(
                turnOnOffCommands["it"]
            ).plus(getFanCommands("it", hasSpeedNumber = true, hasHorizontalSwing = true)),
            "pt" to listOfNotNull(
                turnOnOffCommands["pt"]
            ).plus(getFanCommands("pt", hasSpeedNumber = true, hasHorizontalSwing = true))
        ),
        DeviceCategory.Fan to mapOf(
            "de" to listOfNotNull(
                turnOnOffCommands["de"]
            ).plus(getFanCommands("de", hasSpeedNumber = true, hasHorizontalSwing = false)),
            "en" to listOfNotNull(
                turnOnOffCommands["en"]
            ).plus(getFanCommands("en", hasSpeedNumber = true, hasHorizontalSwing = false)),
            "es" to listOfNotNull(
                turnOnOffCommands["es"]
            ).plus(getFanCommands("es", hasSpeedNumber = true, hasHorizontalSwing = false)),
            "fr" to listOfNotNull(
                turnOnOffCommands["fr"]
            ).plus(getFanCommands("fr", hasSpeedNumber = true, hasHorizontalSwing = false)),
            "it" to listOfNotNull(
                turnOnOffCommands["it"]
            ).plus(getFanCommands("it", hasSpeedNumber = true, hasHorizontalSwing = false)),
            "pt" to listOfNotNull(
                turnOnOffCommands["pt"]
            ).plus(getFanCommands("pt", hasSpeedNumber = true, hasHorizontalSwing = false))
        )
    )

    // Light commands for fans with a light; entries depend on the light's brightness and color support.
    internal fun getFanLightCommands(
        language: String,
        canChangeColor: Boolean,
        canChangeBrightness: Boolean
    ): Array<VoiceCommandSection> {
        // Each supported language yields two sections with the same title and footer: one for
        // Alexa and one for GoogleHome, whose wording and color lines differ. A caller filtering
        // by assistant keeps just one of them. A line gated on a false flag becomes null, and
        // listOfNotNull drops it, so with both flags false each section holds only the on/off
        // line. With both flags true, the English Alexa section has nine lines and the GoogleHome
        // section has six. There is no "es" branch, so "es" and any unlisted code return an empty
        // array.
        return when (language) {
            "en" -> arrayOf(
                VoiceCommandSection(
                    title = "Light control *",
                    assistants = setOf(Alexa),
                    commands = listOfNotNull(
                        "Turn the light on/off on <device name>",
                        if (canChangeBrightness) "Dim the light on <device name>" else null,
                        if (canChangeBrightness) "Brighten the light on <device name>" else null,
                        if (canChangeBrightness) "Set the brightness on <device name> to 60%" else null,
                        if (canChangeBrightness) "Set the brightness on <device name> to minimum/maximum" else null,
                        if (canChangeColor) "Make <device name> warmer" else null,
                        if (canChangeColor) "Make <device name> colder" else null,
                        if (canChangeColor) "Make <device name> cooler" else null,
                        if (canChangeColor) "Set <device name> to cool white / warm white / daylight" else null
                    ),
                    footer = "* Remember that if your fan does not have a light, you will not be able to use these commands."
                ),
                VoiceCommandSection(
                    title = "Light control *",
                    assistants = setOf(GoogleHome),
                    commands = listOfNotNull(
                        "Turn the light on/off on <device name>",
                        if (canChangeBrightness) "Dim <device name>" else null,
                        if (canChangeBrightness) "Brighten <device name>" else null,
                        if (canChangeBrightness) "Set the brightness on <device name> to 60%" else null,
                        if (canChangeBrightness) "Set the brightness on <device name> to minimum/maximum" else null,
                        if (canChangeColor) "Set the light on <device name> to white / warm white / daylight" else null
                    ),
                    footer = "* Remember that if your fan does not have a light, you will not be able to use these commands."
                )
            )

            "de" -> arrayOf(
                VoiceCommandSection(
                    title = "Licht *",
                    assistants = setOf(Alexa),
                    commands = listOfNotNull(
                        "Das Licht bei <device name> ein-/ausschalten",
                        if (canChangeBrightness) "Die Helligkeit bei <device name> verringern" else null,
                        if (canChangeBrightness) "Die Helligkeit bei <device name> erhöhen" else null,
                        if (canChangeBrightness) "Die Helligkeit bei <device name> auf 60 % einstellen" else null,
                        if (canChangeBrightness) "Die Helligkeit bei <device name> auf Maximal/Minimum einstellen" else null,
                        if (canChangeColor) "Die Lichtfarbe von <device name> wärmer einstellen" else null,
                        if (canChangeColor) "Die Lichtfarbe von <device name> kälter einstellen" else null,
                        if (canChangeColor) "Die Lichtfarbe von <device name> auf Weiß / Warmweiß einstellen" else null
                    ),
                    footer = "* Bitte beachten Sie, wenn Ihr Ventilator nicht mit Licht ausgestattet ist, können Sie diese Befehle nicht verwenden."
                ),
                VoiceCommandSection(
                    title = "Licht *",
                    assistants = setOf(GoogleHome),
                    commands = listOfNotNull(
                        "Das Licht bei <device name> ein-/ausschalten",
                        if (canChangeBrightness) "<device name> abdunkeln" else null,
                        if (canChangeBrightness) "<device name> aufhellen" else null,
                        if (canChangeBrightness) "Die Helligkeit bei <device name> auf 60 % einstellen" else null,
                        if (canChangeBrightness) "Die Helligkeit bei <device name> auf Maximal/Minimum einstellen" else null,
                        if (canChangeColor) "Die Lichtfarbe von <device name> auf Weiß / Warmweiß einstellen" else null
                    ),
                    footer = "* Bitte beachten Sie, wenn Ihr Ventilator nicht mit Licht ausgestattet ist, können Sie diese Befehle nicht verwenden."
                )
            )

            "fr" -> arrayOf(
                VoiceCommandSection(
                    title = "Éclairage *",
                    assistants = setOf(Alexa),
                    commands = listOfNotNull(
                        "Allumez/éteignez la lumière de <device name>",
                        if (canChangeBrightness) "Diminuez la luminosité de <device name>" else null,
                        if (canChangeBrightness) "Augmentez la luminosité de <device name>" else null,
                        if (canChangeBrightness) "Réglez la luminosité de <device name> à 60\u00a0%" else null,
                        if (canChangeBrightness) "Réglez la luminosité de <device name> au maximum/minimum" else null,
                        if (canChangeColor) "Réglez l’éclairage de <device name> sur une tonalité plus chaude" else null,
                        if (canChangeColor) "Réglez l’éclairage de <device name> sur une tonalité plus blanche" else null,
                        if (canChangeColor) "Réglez l’éclairage de <device name> sur blanc\u00a0/ blanc chaud" else null
                    ),
                    footer = "* Nous vous rappelons que si votre ventilateur ne dispose pas d’éclairage, vous ne pourrez pas utiliser ces commandes."
                ),
                VoiceCommandSection(
                    title = "Éclairage *",
                    assistants = setOf(GoogleHome),
                    commands = listOfNotNull(
                        "Allumez/éteignez la lumière de <device name>",
                        if (canChangeBrightness) "Atténuez <device name>" else null,
                        if (canChangeBrightness) "Éclaircissez <device name>" else null,
                        if (canChangeBrightness) "Réglez la luminosité de <device name> à 60\u00a0%" else null,
                        if (canChangeBrightness) "Réglez la luminosité de <device name> au maximum/minimum" else null,
                        if (canChangeColor) "Réglez l’éclairage de <device name> sur blanc\u00a0/ blanc chaud" else null
                    ),
                    footer = "* Nous vous rappelons que si votre ventilateur ne dispose pas d’éclairage, vous ne pourrez pas utiliser ces commandes."
                )
            )

            "it" -> arrayOf(
                VoiceCommandSection(
                    title = "Luce *",
                    assistants = setOf(Alexa),
                    commands = listOfNotNull(
                        "Accendi/spegni la luce su <device name>",
                        if (canChangeBrightness) "Abbassa la luminosità su <device name>" else null,
                        if (canChangeBrightness) "Aumenta la luminosità su <device name>" else null,
                        if (canChangeBrightness) "Imposta la luminosità di <device name> al 60%" else null,
                        if (canChangeBrightness) "Imposta la luminosità di <device name> al massimo/minimo" else null,
                        if (canChangeColor) "Rendi più calda la luce di <device name>" else null,
                        if (canChangeColor) "Rendi più bianca la luce di <device name>" else null,
                        if (canChangeColor) "Imposta la luce di <device name> su bianco / bianco caldo" else null
                    ),
                    footer = "* Ricorda che se il tuo ventilatore non è dotato di luce, non potrai utilizzare questi comandi."
                ),
                VoiceCommandSection(
                    title = "Luce *",
                    assistants = setOf(GoogleHome),
                    commands = listOfNotNull(
                        "Accendi/spegni la luce su <device name>",
                        if (canChangeBrightness) "Attenua <device name>" else null,
                        if (canChangeBrightness) "Schiarisci <device name>" else null,
                        if (canChangeBrightness) "Imposta la luminosità di <device name> al 60%" else null,
                        if (canChangeBrightness) "Imposta la luminosità di <device name> al massimo/minimo" else null,
                        if (canChangeColor) "Imposta la luce di <device name> su bianco / bianco caldo" else null
                    ),
                    footer = "* Ricorda che se il tuo ventilatore non è dotato di luce, non potrai utilizzare questi comandi."
                )
            )

            "pt" -> arrayOf(
                VoiceCommandSection(
                    title = "Luz *",
                    assistants = setOf(Alexa),
                    commands = listOfNotNull(
                        "Ligue/desligue a luz em <device name>",
                        if (canChangeBrightness) "Reduza o brilho de <device name>" else null,
                        if (canChangeBrightness) "Aumente o brilho de <device name>" else null,
                        if (canChangeBrightness) "Coloque o brilho de <device name> em 60%" else null,
                        if (canChangeBrightness) "Coloque o brilho de <device name> no máximo/mínimo" else null,
                        if (canChangeColor) "Torne a luz de <device name> mais quente" else null,
                        if (canChangeColor) "Torne a luz de <device name> mais branca" else null,
                        if (canChangeColor) "Coloque a luz de <device name> em branco/branco-quente" else null
                    ),
                    footer = "* Não se esqueça de que se o seu ventilador não tiver luz, não poderá usar estes comandos."
                ),
                VoiceCommandSection(
                    title = "Luz *",
                    assistants = setOf(GoogleHome),
                    commands = listOfNotNull(
                        "Ligue/desligue a luz em <device name>",
                        if (canChangeBrightness) "Atenue <device name>" else null,
                        if (canChangeBrightness) "Ilumine <device name>" else null,
                        if (canChangeBrightness) "Coloque o brilho de <device name> em 60%" else null,
                        if (canChangeBrightness) "Coloque o brilho de <device name> no máximo/mínimo" else null,
                        if (canChangeColor) "Coloque a luz de <device name> em branco/branco-quente" else null
                    ),
                    footer = "* Não se esqueça de que se o seu ventilador não tiver luz, não poderá usar estes comandos."
                )
            )

            else -> emptyArray()
        }
    }

    /**
     * Builds the fan sections for one language; the result is an array so commandsByDeviceCategory
     * can append it with List.plus. Both flags default to false, and AirConditioning uses those
     * defaults. For a known language the speed section is always present, accepted by both
     * assistants; hasSpeedNumber adds one numeric-speed line to it. hasHorizontalSwing adds a
     * second, GoogleHome-only Position section. For example, ("en", true, false) gives one section
     * of six commands, while ("en", false, true) gives a five-command section plus Position.
     */
    fun getFanCommands(
        language: String,
        hasSpeedNumber: Boolean = false,
        hasHorizontalSwing: Boolean = false
    ): Array<VoiceCommandSection> {
        // Each branch builds a List through listOfNotNull so the optional Position section
        // disappears when its flag is false. The toTypedArray call then converts whichever list
        // the when produced, including the empty list from the else branch.
        return when (language) {
            "en" -> listOfNotNull(
                VoiceCommandSection(
                    title = "Fan speed",
                    assistants = setOf(GoogleHome, Alexa),
                    commands = listOfNotNull(
                        "Set the <device name>'s fan speed to high",
                        "Set the <device name>'s fan speed to low",
                        "Set the <device name>'s fan speed to auto",
                        "Decrease <device name>'s fan speed",
                        "Increase <device name>'s fan speed",
                        if (hasSpeedNumber) "Set the <device name>'s fan speed to 5" else null
                    )
                ),
                if (hasHorizontalSwing) {
                    // Only GoogleHome is listed, so getVoiceCommandsFor drops this section when
                    // Alexa is requested, even for devices built with hasHorizontalSwing.
                    VoiceCommandSection(
                        title = "Position",
                        assistants = setOf(GoogleHome),
                        commands = listOf("Turn on horizontal swing on <device name>")
                    )
                } else null
            )

            "de" -> listOfNotNull(
                VoiceCommandSection(
                    title = "Ventilator",
                    assistants = setOf(GoogleHome, Alexa),
                    commands = listOfNotNull(
                        "Die Geschwindigkeit von <device name> auf „hoch“ stellen",
                        "Die Geschwindigkeit von <device name> auf „niedrig“ stellen",
                        "Die Geschwindigkeit von <device name> auf „Auto“ stellen",
                        "Die Geschwindigkeit von <device name> verringern",
                        "Die Geschwindigkeit von <device name> erhöhen",
                        if (hasSpeedNumber) "Die Geschwindigkeit von <device name> auf 5 einstellen" else null
                    )
                ),
                if (hasHorizontalSwing) {
                    // The swing phrase stays in English inside the German sentence, set in
                    // typographic quotes. The es, it and pt branches below follow the same
                    // pattern.
                    VoiceCommandSection(
                        title = "Position",
                        assistants = setOf(GoogleHome),
                        commands = listOf("‘horizontal swing’ bei <device name> aktivieren")
                    )
                } else null
            )

            "fr" -> listOfNotNull(
                VoiceCommandSection(
                    title = "Ventilateur",
                    assistants = setOf(GoogleHome, Alexa),
                    commands = listOfNotNull(
                        "Réglez la vitesse de <device name> sur élevée",
                        "Réglez la vitesse de <device name> sur faible",
                        "Réglez la vitesse de <device name> sur auto",
                        "Réduisez la vitesse de <device name>",
                        "Augmentez la vitesse de <device name>",
                        if (hasSpeedNumber) "Réglez <device name> sur vitesse 5" else null
                    )
                ),
                if (hasHorizontalSwing) {
                    // French wraps the English swing phrase in guillemets, unlike the other
                    // branches. Like every Position section, it is accepted by GoogleHome alone.
                    VoiceCommandSection(
                        title = "Position",
                        assistants = setOf(GoogleHome),
                        commands = listOf("Activez «horizontal swing» dans <device name>")
                    )
                } else null
            )

            "es" -> listOfNotNull(
                VoiceCommandSection(
                    title = "Ventilador",
                    assistants = setOf(GoogleHome, Alexa),
                    commands = listOfNotNull(
                        "Pon la velocidad de <device name> a alta",
                        "Pon la velocidad de <device name> a baja",
                        "Pon la velocidad de <device name> a auto",
                        "Baja la velocidad de <device name>",
                        "Sube la velocidad de <device name>",
                        if (hasSpeedNumber) "Pon la velocidad de <device name> a 5" else null
                    )
                ),
                if (hasHorizontalSwing) {
                    // The Spanish Position title differs from the English one, but the section is
                    // built the same way: it is present only when hasHorizontalSwing is true.
                    VoiceCommandSection(
                        title = "Posición",
                        assistants = setOf(GoogleHome),
                        commands = listOf("Activa ‘horizontal swing’ en <device name>")
                    )
                } else null
            )

            "it" -> listOfNotNull(
                VoiceCommandSection(
                    title = "Ventilatore",
                    assistants = setOf(GoogleHome, Alexa),
                    commands = listOfNotNull(
                        "Imposta la velocità di <device name> su alta",
                        "Imposta la velocità di <device name> su bassa",
                        "Imposta la velocità di <device name> su auto",
                        "Abbassa la velocità di <device name>",
                        "Aumenta la velocità di <device name>",
                        if (hasSpeedNumber) "Imposta la velocità di <device name> a 5" else null
                    )
                ),
                if (hasHorizontalSwing) {
                    // The Italian Position section mirrors the others. Its single command keeps
                    // the English swing phrase quoted inside the Italian sentence.
                    VoiceCommandSection(
                        title = "Posizione",
                        assistants = setOf(GoogleHome),
                        commands = listOf("Attiva ‘horizontal swing’ in <device name>")
                    )
                } else null
            )

            "pt" -> listOfNotNull(
                VoiceCommandSection(
                    title = "Ventilador",
                    assistants = setOf(GoogleHome, Alexa),
                    commands = listOfNotNull(
                        "Coloque a velocidade de <device name> alta",
                        "Coloque a velocidade de <device name> baixa",
                        "Coloque a velocidade de <device name> automática",
                        "Reduza a velocidade de <device name>",
                        "Aumente a velocidade de <device name>",
                        if (hasSpeedNumber) "Coloque a velocidade de <device name> a 5" else null
                    )
                ),
                if (hasHorizontalSwing) {
                    // This is the last supported branch. Codes other than en, de, fr, es, it and
                    // pt reach the else branch and give an empty array, which adds nothing when
                    // appended with plus.
                    VoiceCommandSection(
                        title = "Posição",
                        assistants = setOf(GoogleHome),
                        commands = listOf("Ative a opção ‘horizontal swing’ em <device name>")
                    )
                } else null
            )

            else -> emptyList()
        }.toTypedArray()
    }

    /**
     * Returns true only when the model itself is not excluded and its category is not excluded.
     * Both public lookups test this first, so exclusion takes priority over any per-model or
     * category table.
     */
    private fun deviceModelHasCommands(deviceModel: DeviceModel): Boolean {
        // The && short-circuits, so deviceModel.category is read only for models outside
        // modelsWithNoCommands. For example, a model in the Scale category returns false even
        // though it is neither Unknown nor PetCare.
        return deviceModel !in modelsWithNoCommands && deviceModel.category !in categoriesWithNoCommands
    }

    /**
     * Lists the language codes that have commands for the model, sorted alphabetically; for a
     * Vacuum model that is de, en, es, fr, it, pt. Only the keys of the first matching table
     * count, so a per-model entry hides the category's languages entirely. The branches follow the
     * same order as getVoiceCommandsFor, so each code returned here resolves there without the
     * English fallback.
     */
    fun getAvailableLanguages(deviceModel: DeviceModel): List<String> {
        // sorted runs on whichever branch matched, so the key order of the source maps does not
        // affect the output. The ?: emptyList() after each lookup takes effect only if a table
        // stores null for a key that contains reported as present.
        return (when {
            // verify device model has voice commands
            !deviceModelHasCommands(deviceModel) -> emptyList()

            // verify device model has specific voice commands
            commandsByDeviceModel.contains(deviceModel)
                -> commandsByDeviceModel[deviceModel]?.keys?.toList() ?: emptyList()

            // fallback to model's category voice commands
            commandsByDeviceCategory.contains(deviceModel.category)
                -> commandsByDeviceCategory[deviceModel.category]?.keys?.toList() ?: emptyList()

            // fallback to default commands (only on/off)
            else -> turnOnOffCommands.keys.toList()
        }).sorted()
    }

    /**
     * Returns the sections for a model, language code and assistant. An excluded model or category
     * gives an empty list; otherwise a per-model table wins over the category table, and models
     * with neither get only on/off. A missing language falls back to "en", and the final filter
     * keeps sections whose assistants include assistantType. For example, an AirPurifier model in
     * "en" has three sections before filtering. Alexa keeps two (on/off and fan speed), because
     * Position lists only GoogleHome, while GoogleHome keeps all three.
     */
    fun getVoiceCommandsFor(
        deviceModel: DeviceModel,
        language: String,
        assistantType: AssistantType
    ): List<VoiceCommandSection> {
        // The assistant filter applies to every branch's result, including the default on/off
        // list, which passes for both assistants.
        return (when {
            // verify device model has voice commands
            !deviceModelHasCommands(deviceModel) -> emptyList()

            // verify device model has specific voice commands
            commandsByDeviceModel.contains(deviceModel)
                -> commandsByDeviceModel[deviceModel]?.let { it[language] ?: it.getValue("en") }
                ?: emptyList()

            else -> {
                // This nested when repeats the last two branches of getAvailableLanguages. A model
                // whose category has no entry in commandsByDeviceCategory ends up with
                // getDefaultCommands.
                when {
                    // fallback to model's category voice commands
                    commandsByDeviceCategory.contains(deviceModel.category)
                        -> commandsByDeviceCategory[deviceModel.category]?.let {
                        // A language missing from the category table returns the English list; for
                        // example, "nl" for a Fan model yields the English sections. getValue
                        // would throw if the table also lacked "en", but every category table here
                        // includes it.
                        it[language] ?: it.getValue("en")
                    } ?: emptyList()

                    else -> getDefaultCommands(language)
                }
            }
        }).filter { it.assistants.contains(assistantType) }
    }

    /**
     * Serves as the fallback for models without a per-model or category table. It returns only the
     * on/off section, in the requested language or otherwise in English.
     */
    private fun getDefaultCommands(language: String): List<VoiceCommandSection> {
        // listOfNotNull makes the result empty, rather than a list holding null, when neither the
        // language nor "en" has an on/off entry. With the current table, any unknown code yields
        // the single English section.
        return listOfNotNull(turnOnOffCommands[language] ?: turnOnOffCommands["en"])
    }
}
