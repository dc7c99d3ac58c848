/*
 * Builds a six-step setup tutorial for the Alexa assistant. Each step's text comes from an HTML
 * string resource, and steps 1 and 2 first have a text placeholder swapped for an inline drawable.
 * A button opens the assistant's app when it is installed and resolvable; otherwise it opens the
 * app's Play Store listing. Ordered-list spans are applied last, once every step's final text,
 * including the icon spans, is in place.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerAlexaTutorialBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.OrderedListSpan
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding

@RegisterScreen(AlexaTutorialScreen::class)
class AlexaTutorialController : BaseFragment(R.layout.controller_alexa_tutorial) {

    /**
     * View binding resolved from the fragment's view through the viewBinding delegate. It is only
     * read from onViewCreated here, after the view exists.
     */
    private val binding by viewBinding(ControllerAlexaTutorialBinding::bind)

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        // Toolbar
        val toolbar = binding.defaultToolbar.toolBar
        setNavigationTitle(toolbar, R.string.create_assistants_alexa_navtitle, true)

        // Texts & icons
        binding.alexaStep1TextView.text =
            SpannableStringBuilder(ResourcesWrapper.fromHtml(R.string.create_assistants_alexa_step1, 0)).apply {
                // Only the first occurrence of the placeholder is found. If the resource has none,
                // indexOf returns -1 and the text is shown unchanged.
                val iconPlaceholderStartIndex = indexOf("#alexa-icon#")
                if (iconPlaceholderStartIndex >= 0) {
                    val placeholderLength = "#alexa-icon#".length
                    // The placeholder collapses to one space so the image has a single character
                    // to sit on. This must happen before setSpan because the span indices refer to
                    // the shortened text. For example, a placeholder at index 10 covers 10 to 22
                    // and becomes one space at 10, so the span runs from 10 to 11.
                    replace(iconPlaceholderStartIndex, iconPlaceholderStartIndex + placeholderLength, " ")
                    setSpan(
                        ImageSpan(
                            view.context,
                            R.drawable.ic_alexa
                        ),
                        iconPlaceholderStartIndex,
                        iconPlaceholderStartIndex + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

        binding.alexaStep2TextView.text =
            SpannableStringBuilder(ResourcesWrapper.fromHtml(R.string.create_assistants_alexa_step2, 0)).apply {
                // Same placeholder-to-icon swap as step 1, with a longer placeholder and the
                // device drawable; the span still covers exactly one character.
                val iconPlaceholderStartIndex = indexOf("#alexa-device-icon#")
                if (iconPlaceholderStartIndex >= 0) {
                    val placeholderLength = "#alexa-device-icon#".length
                    replace(iconPlaceholderStartIndex, iconPlaceholderStartIndex + placeholderLength, " ")
                    setSpan(
                        ImageSpan(
                            view.context,
                            R.drawable.ic_alexa_device_icon
                        ),
                        iconPlaceholderStartIndex,
                        iconPlaceholderStartIndex + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }

        // Steps 3 to 6 and the reminder text need no icon, so the parsed HTML is assigned
        // directly.
        binding.alexaStep3TextView.text =
            ResourcesWrapper.fromHtml(R.string.create_assistants_alexa_step3, 0)

        binding.alexaStep4TextView.text =
            ResourcesWrapper.fromHtml(R.string.create_assistants_alexa_step4, 0)

        binding.alexaStep5TextView.text =
            ResourcesWrapper.fromHtml(R.string.create_assistants_alexa_step5, 0)

        binding.alexaStep6TextView.text =
            ResourcesWrapper.fromHtml(R.string.create_assistants_alexa_step6, 0)

        binding.alexaRememberTextView.text =
            ResourcesWrapper.fromHtml(R.string.create_assistants_alexa_advertisement, 0)

        // Go to Alexa button
        binding.goToAlexaButton.setOnClickListener {
            // Returns null when no app with this package is installed. The extra resolveActivity
            // check also requires that an activity can handle the intent before it is started.
            val intent =
                view.context.packageManager.getLaunchIntentForPackage("com.amazon.dee.app")
            if (intent != null && view.context.packageManager.resolveActivity(intent, 0) != null) {
                // If the above intent was found we can launch the app
                activity?.startActivity(intent)
            } else {
                // Otherwise open the Play Store listing
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app")
                )
                // activity is null once the fragment is detached, and in that case the click does
                // nothing.
                activity?.startActivity(browserIntent)
            }
        }

        // Apply ordered lists spans
        OrderedListSpan.applyTo(binding.alexaStep1TextView)
        OrderedListSpan.applyTo(binding.alexaStep2TextView)
        OrderedListSpan.applyTo(binding.alexaStep3TextView)
        OrderedListSpan.applyTo(binding.alexaStep4TextView)
        OrderedListSpan.applyTo(binding.alexaStep5TextView)
        OrderedListSpan.applyTo(binding.alexaStep6TextView)
    }
}
