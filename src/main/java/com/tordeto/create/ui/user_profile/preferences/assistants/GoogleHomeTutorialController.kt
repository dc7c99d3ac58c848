/*
 * Builds a static tutorial screen for linking to Google Home. Five step texts and a reminder text
 * are loaded from HTML string resources, and the first two steps have a placeholder token swapped
 * for an inline drawable. Each step view is then passed to OrderedListSpan.applyTo once its text
 * is set. A button opens the installed Google Home app by package id, or that package's Play Store
 * page when no launch intent exists.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.DrawableRes
import com.ikohs.home.R
import com.arasthel.navigation.annotations.RegisterScreen
import com.tordeto.create.dev.databinding.ControllerGoogleHomeTutorialBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.OrderedListSpan
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding

@RegisterScreen(GoogleHomeTutorialScreen::class)
class GoogleHomeTutorialController : BaseFragment(R.layout.controller_google_home_tutorial) {
	private val binding by viewBinding(ControllerGoogleHomeTutorialBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(binding) {
			setNavigationTitle(defaultToolbar.toolBar, R.string.create_assistants_google_navtitle, true)

			// The HTML result is copied into a SpannableStringBuilder so the placeholder can be
			// edited in place; if the resource has no "#google-home-icon#", the text is shown
			// unchanged.
			googleHomeStep1TextView.text = SpannableStringBuilder(ResourcesWrapper.fromHtml(R.string.create_assistants_google_step1, 0))
				.replaceImageTarget(
					target = "#google-home-icon#",
					resId = R.drawable.ic_google_home,
					context = view.context
				)

			// Uses the same placeholder mechanism as step 1, with a different token and drawable.
			googleHomeStep2TextView.text = SpannableStringBuilder(ResourcesWrapper.fromHtml(R.string.create_assistants_google_step2, 0))
				.replaceImageTarget(
					target = "#google-home-plus-icon#",
					resId = R.drawable.ic_google_home_plus,
					context = view.context
				)

			googleHomeStep3TextView.text = ResourcesWrapper.fromHtml(R.string.create_assistants_google_step3, 0)

			googleHomeStep4TextView.text = ResourcesWrapper.fromHtml(R.string.create_assistants_google_step4, 0)

			googleHomeStep5TextView.text = ResourcesWrapper.fromHtml(R.string.create_assistants_google_step5, 0)

			googleHomeRememberTextView.text = ResourcesWrapper.fromHtml(R.string.create_assistants_google_advertisement, 0)

			goToGoogleHomeButton.setOnClickListener {
				val googleHome = view.context.packageManager.getLaunchIntentForPackage("com.google.android.apps.chromecast.app")
				// getLaunchIntentForPackage is null when that package is not installed or has no
				// launcher activity. In that case the Play Store page for the same package id opens
				// instead.
				if (googleHome != null) {
					// The activity is read inside the click, so if the fragment is detached by
					// then, activity is null and nothing starts.
					activity?.startActivity(googleHome)
				} else {
					// Google Home is not installed
					val googleHomeSuggested = Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.chromecast.app")
					)
					activity?.startActivity(googleHomeSuggested)
				}
			}

			// Only the five step views get this treatment, each after its own text has been
			// assigned; the reminder text is left out.
			OrderedListSpan.applyTo(googleHomeStep1TextView)
			OrderedListSpan.applyTo(googleHomeStep2TextView)
			OrderedListSpan.applyTo(googleHomeStep3TextView)
			OrderedListSpan.applyTo(googleHomeStep4TextView)
			OrderedListSpan.applyTo(googleHomeStep5TextView)
		}
	}

	/*
	 * Replaces the first occurrence of the placeholder target with a single space
	 * and shows the given drawable in that space as an image span.
	 */
	private fun SpannableStringBuilder.replaceImageTarget(
		target: String,
		@DrawableRes resId: Int,
		context: Context
	): SpannableStringBuilder {
		// indexOf finds only the first match, so any later copy of the target stays as literal
		// text.
		val imageIndex = indexOf(target)
		if (imageIndex >= 0) {
			// A target of length 18 found at index 10 has characters 10 to 27 replaced by one
			// space at index 10, which shortens the text by 17.
			replace(
				imageIndex,
				imageIndex + target.length,
				" " // Spacing to give room for the icon
			)
			// The span covers exactly the one space inserted above, from imageIndex to imageIndex
			// + 1, so the drawable takes that character's place.
			setSpan(
				ImageSpan(context, resId),
				imageIndex,
				imageIndex + 1,
				Spannable.SPAN_INCLUSIVE_INCLUSIVE
			)
		}
		// The same builder is returned so the call can be chained straight into the text
		// assignment.
		return this
	}
}
