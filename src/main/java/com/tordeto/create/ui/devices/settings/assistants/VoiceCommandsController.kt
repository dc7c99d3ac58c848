/*
 * Shows the voice assistant commands for one device model, in a language the user picks from a
 * dropdown. onViewCreated reads the navigation screen's arguments, resolves the device model from
 * its product id and stops early when the model is unknown or has no languages. Otherwise it fills
 * the header texts, builds the language dropdown, renders the commands for the starting language
 * and logs a page view. Picking another language calls populateCommandList again, which rebuilds
 * the command container. getCurrentLanguageIndex picks the starting language from the user's
 * locale preferences, falling back to "en".
 */
package com.tordeto.create.ui.devices.settings.assistants

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.LocaleListCompat
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerAssistantsCommandsBinding
import com.tordeto.create.dev.databinding.ItemAssistantsListBinding
import com.tordeto.create.dev.databinding.ItemAssistantsListTitleBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import org.koin.android.ext.android.inject
import java.util.Locale

@RegisterScreen(DeviceVoiceCommandsScreen::class)
class VoiceCommandsController : BaseFragment(R.layout.controller_assistants_commands) {

    /**
     * View binding for the inflated controller layout.
     */
    private val binding by viewBinding(ControllerAssistantsCommandsBinding::bind)
    /**
     * Koin-injected analytics, resolved lazily on first use.
     */
    private val analyticsManager by inject<AnalyticsManager>()

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        val screen = FragmentConverter(DeviceVoiceCommandsScreen::class.java, javaClass)
            .getScreen(this) as DeviceVoiceCommandsScreen
        val deviceModel = DeviceModel.fromProductId(screen.productId)

        // Returns before any toolbar or text setup, so an unknown product id leaves the layout
        // unpopulated.
        if (deviceModel is DeviceModel.Unknown) return

        val languageList = VoiceCommands.getAvailableLanguages(deviceModel)

        if (languageList.isEmpty()) return

        binding.defaultToolbar.toolBar.setNavigationTitle(
            title = R.string.create_device_settings_voice_commands_title,
            enableBackButton = true
        )

        binding.assistantNameTextView.text = when (screen.assistantType) {
            AssistantType.Alexa -> "Alexa"
            AssistantType.GoogleHome -> "Google Home"
        }

        binding.assistantCommandsDescription.text = ResourcesWrapper.getString(
            R.string.create_device_settings_voice_commands_description,
            deviceModel.name
        )

        val languageNameList = languageList.map {
            // displayLanguage names the code in the current default locale, so "de" shows as
            // "German" on an English device; capitalize upper-cases the first letter.
            Locale(it).displayLanguage.capitalize()
        }
        val adapter = ArrayAdapter(
            view.context,
            android.R.layout.simple_dropdown_item_1line,
            languageNameList
        )

        val initialIndex = getCurrentLanguageIndex(languageList)
        (binding.languageSelector.editText as? AutoCompleteTextView)?.apply {
            setAdapter(adapter)
            // Preselects only when nothing is selected and a starting language was found; passing
            // false to setText stops the dropdown from filtering down to that one entry.
            if (listSelection == -1 && initialIndex != -1) {
                setListSelection(initialIndex)
                setText(languageNameList[initialIndex], false)
            }

            // Dropdown positions line up with languageList because the adapter was built from
            // languageNameList, which was mapped from it in the same order.
            setOnItemClickListener { _, _, position, _ ->
                if (position == -1) return@setOnItemClickListener

                populateCommandList(
                    binding.commandListContainer,
                    deviceModel,
                    screen.deviceName,
                    languageList[position],
                    screen.assistantType
                )
            }
        }

        binding.assistantCommandStartTextView.text = when (screen.assistantType) {
            AssistantType.Alexa -> "Alexa..."
            AssistantType.GoogleHome -> "Ok, Google..."
        }

        populateCommandList(
            binding.commandListContainer,
            deviceModel,
            screen.deviceName,
            languageList[initialIndex],
            screen.assistantType
        )

        analyticsManager.log(AnalyticsEvent.DeviceHowToPageView(screen.assistantType, screen.deviceName))
    }

    @SuppressLint("SetTextI18n")
    private fun populateCommandList(
        commandListContainer: LinearLayout,
        deviceModel: DeviceModel,
        deviceName: String,
        language: String,
        assistantType: AssistantType
    ) {
        // A fragment detached from its activity renders nothing.
        val activity = activity ?: return

        // With no commands for this combination it returns before clearing, so the previously
        // shown list stays in place.
        val voiceCommands =
            VoiceCommands.getVoiceCommandsFor(deviceModel, language, assistantType) ?: return

        // Clearing first makes a language change replace the list instead of appending to it.
        commandListContainer.removeAllViews()

        voiceCommands.forEach { voiceCommandSection ->

            ItemAssistantsListTitleBinding.inflate(
                LayoutInflater.from(activity),
                commandListContainer,
                true
            ).run {
                this.root.text = voiceCommandSection.title
            }

            voiceCommandSection.commands.forEach { command ->
                ItemAssistantsListBinding.inflate(
                    LayoutInflater.from(activity),
                    commandListContainer,
                    true
                ).run {
                    // The case-sensitive placeholder becomes the quoted device name, so "turn on
                    // <device name>" for "Lamp" reads turn on "Lamp".
                    this.root.text = command.replace(
                        "<device name>",
                        "\"$deviceName\"",
                        ignoreCase = false
                    )
                }
            }

            // Inflating without attaching returns the footer view itself, which the cast to
            // TextView needs; it is added to the container manually afterwards.
            voiceCommandSection.footer?.let { footer ->
                val footnote = LayoutInflater.from(activity).inflate(
                    R.layout.footer_voice_command_section_light,
                    commandListContainer,
                    false
                ) as TextView
                footnote.text = footer

                commandListContainer.addView(footnote)
            }
        }
    }

    private fun getCurrentLanguageIndex(languageList: List<String>): Int {
        // Matches the user's adjusted locale list against the supported language tags; for user
        // locales [fr, de] and the list [en, de], this yields de at index 1.
        val local = LocaleListCompat.getAdjustedDefault().getFirstMatch(languageList.toTypedArray())
        val index = languageList.indexOf(local?.language)
        val defaultLocaleIndex = languageList.indexOf("en")

        // When no match is in the list, the index of "en" is used, which is -1 if "en" is absent
        // too.
        return if (index >= 0) index else defaultLocaleIndex
    }
}
