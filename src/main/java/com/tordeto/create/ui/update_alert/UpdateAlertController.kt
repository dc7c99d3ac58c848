/*
 * Shows an alert that either sends the user to the app's store listing or asks them to accept
 * updated terms and privacy policy. On view creation it reads the alert type from the screen
 * arguments and fills in the title, message and button for it. It then observes the view model's
 * state to show or hide a loading HUD, present errors, and start the initial navigation once the
 * state reports completion.
 */
package com.tordeto.create.ui.update_alert

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.dev.databinding.ControllerUpdateAlertBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.user_profile.about_app.WebViewContent
import com.tordeto.create.ui.user_profile.about_app.WebViewScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

import kotlin.LazyThreadSafetyMode

@RegisterScreen(UpdateAlertScreen::class)
class UpdateAlertController : BaseFragment(R.layout.controller_update_alert), KoinComponent {
    private val binding by viewBinding(ControllerUpdateAlertBinding::bind)

    /**
     * Set in onViewCreated from the screen arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alertType: UpdateAlertType
    private val appRouter: AppRouter by inject(mode = LazyThreadSafetyMode.NONE)
    private val viewModel: UpdateAlertViewModel by inject(mode = LazyThreadSafetyMode.NONE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before updateContents, which branches on the type read here.
        alertType = FragmentConverter(UpdateAlertScreen::class.java, javaClass).getScreen(this).alertType
        updateContents(alertType)
        setupBindings(view.context)
    }

    private fun setupBindings(context: Context) {
        // Mapping to isLoading and dropping repeats shows or hides the HUD only when loading
        // actually changes.
        viewModel.state
            .map { it.isLoading }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { loading ->
                if (loading) {
                    LoadingHUD.show(context, context.getString(R.string.loading))
                } else {
                    LoadingHUD.hide()
                }
            }

        // Repeats of the same consumed value are dropped, and nulls are filtered out before
        // presenting.
        viewModel.state
            .map { it.error.consume() }
            .distinctUntilChanged()
            .filterNotNull()
            .observe(viewLifecycleOwner) { error ->
                ErrorPresenter.present(error, context)
            }

        // Only a change of isComplete to true passes the filter and triggers the initial
        // navigation.
        viewModel.state
            .map { it.isComplete }
            .distinctUntilChanged()
            .filter { it }
            .observe(viewLifecycleOwner) {
                // Runs in a new MainScope coroutine on the main dispatcher, separate from the view
                // lifecycle.
                MainScope().launch {
                    appRouter.setupInitialNavigation()
                }
            }
    }

    private fun updateContents(alertType: UpdateAlertType) {
        with(binding) {
            when (alertType) {
                UpdateAlertType.APP -> {
                    titleTextView.setText(R.string.create_app_update_forced_title)
                    messageTextView.setText(R.string.create_app_update_forced_message)
                    acceptButton.setText(R.string.create_android_action_open_app_store)
                    acceptButton.setOnClickListener { openPlayStore() }
                }
                UpdateAlertType.TERMS_OR_PRIVACY -> {
                    titleTextView.setText(R.string.create_terms_approval_forced_title)
                    messageTextView.text = getTermsOrPrivacyMessage()
                    // Without LinkMovementMethod, the ClickableSpans in the message would not
                    // receive taps.
                    messageTextView.movementMethod = LinkMovementMethod.getInstance()
                    acceptButton.setText(R.string.create_action_accept)
                    acceptButton.setOnClickListener { viewModel.dispatch(UpdateAlert.Action.AcceptConditions) }
                }
            }
        }
    }

    // Replaces the #terms# and #privacy# placeholders with clickable links
    private fun getTermsOrPrivacyMessage(): Spannable {
        val messageText = ResourcesWrapper.getString(R.string.create_terms_approval_forced_message)
        val spannable = SpannableStringBuilder(messageText)

        // If the placeholder is absent, indexOf returns -1 and the text stays unlinked.
        val termsStart = spannable.indexOf("#terms#")
        if (termsStart >= 0) {
            val termsText = ResourcesWrapper.getString(R.string.create_terms_reference)
            // 7 is the length of #terms#; e.g. with the marker at index 10, characters 10 to 16
            // are replaced and the span covers termsText.length characters from 10.
            spannable.replace(termsStart, termsStart + 7, termsText)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the terms web view on the parent navigator; nothing happens if there
                    // is none.
                    parentNavigator?.push(horizontal(WebViewScreen(WebViewContent.TERMS_AND_CONDITIONS)))
                }
            }, termsStart, termsStart + termsText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // Searched after the terms replacement, so the index refers to the already edited text;
        // searching first would leave a stale offset.
        val privacyStart = spannable.indexOf("#privacy#")
        if (privacyStart >= 0) {
            val privacyText = ResourcesWrapper.getString(R.string.create_privacy_policy_reference)
            // 9 is the length of #privacy#.
            spannable.replace(privacyStart, privacyStart + 9, privacyText)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    parentNavigator?.push(horizontal(WebViewScreen(WebViewContent.PRIVACY_POLICY)))
                }
            }, privacyStart, privacyStart + privacyText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return spannable
    }

    private fun openPlayStore() {
        // The package name is appended to form the store details link for this app.
        val playStoreBaseUrl = "https://play.google.com/store/apps/details?id="
        val context = requireContext()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$playStoreBaseUrl${context.packageName}"))

        // Starts the view only if some activity can handle it, avoiding ActivityNotFoundException;
        // otherwise the tap does nothing.
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            startActivity(intent)
        }
    }
}
