/*
 * Fragment for the notification-preferences screen: it mirrors the view model's ViewState onto
 * three switches, and on leaving it reads the switches back and dispatches a
 * SaveNotificationsConfig. On Android 13 and later it requests the notification permission each
 * time the view is created without that permission. A refusal leads to a dialog that can open the
 * app's system settings, which the footer text opens too.
 */
package com.tordeto.create.ui.user_profile.notifications

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerNotificationsConfigBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import org.koin.android.ext.android.inject

@RegisterScreen(NotificationsConfigScreen::class)
class NotificationsConfigController : BaseFragment(R.layout.controller_notifications_config) {
    private val binding by viewBinding(ControllerNotificationsConfigBinding::bind)
    private val viewModel by inject<NotificationsConfigViewModel>()
    private val analyticsManager by inject<AnalyticsManager>()

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * fragment is created; only a refusal triggers the dialog.
     */
    private val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    showOptionDialog(ResourcesWrapper.getString(R.string.create_notifications_messageLabel))
                }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires every emitted state to be a ViewState, and since ViewState is a data
        // class, distinctUntilChanged skips equal states so the switches are not rewritten
        // needlessly; a null config leaves all three off.
        viewModel.state
                .map {
                    it as NotificationsConfig.ViewState
                }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner) { viewState ->
                    binding.recipesSwitch.isChecked = viewState.config?.recipes ?: false
                    binding.magazineSwitch.isChecked = viewState.config?.magazine ?: false
                    binding.shopSwitch.isChecked = viewState.config?.shop ?: false
                }

        with(binding) {
            setNavigationTitle(
                    toolBar = toolBar,
                    titleId = R.string.create_permissions_notifications_title,
                    enableBackButton = true,
            )

            /** Adding a link inside a TextView*/
            val clickablePart = getString(R.string.create_notifications_info_label_link)
            // The link text is inserted into the format string and then found again; if it is
            // found at index 20 with length 8, the colour span covers 20 to 28.
            with(SpannableStringBuilder(ResourcesWrapper.getString(R.string.create_notifications_info_label_text, clickablePart))) {
                val start = indexOf(clickablePart)

                // Guards against a formatted text that does not contain the link text verbatim, in
                // which case the footer stays uncoloured.
                if (start >= 0) {
                    this.setSpan(
                            ForegroundColorSpan(ResourcesWrapper.getColor(R.color.selectedBlue)),
                            start,
                            start + clickablePart.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                footerTextView.text = this
            }

            // The click covers the whole footer, not only the coloured part.
            footerTextView.setOnClickListener {
                openAppSettings()
            }
        }

        askNotificationPermission()
    }

    override fun onStart() {
        super.onStart()
        analyticsManager.log(AnalyticsEvent.OpenNotificationsFilter)
    }

    /**
     * Saves whatever the switches show; if state never loaded they are all off, so an all-false
     * config is dispatched.
     */
    override fun goBack() {
        val config = NotificationsConfig.Config(
                magazine = binding.magazineSwitch.isChecked,
                recipes = binding.recipesSwitch.isChecked,
                shop = binding.shopSwitch.isChecked,
        )

        // Dispatched before super.goBack so the save is issued while the screen is still present.
        viewModel.dispatch(NotificationsConfig.Action.SaveNotificationsConfig(config))
        super.goBack()
    }

    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Opens this app's details page in system settings; NO_HISTORY keeps that page off the back
     * stack once the user leaves it.
     */
    private fun openAppSettings() {
        Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
        ).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(it)
        }
    }

    /**
     * Accept opens app settings; Cancel only dismisses, leaving the permission refused.
     */
    private fun showOptionDialog(message: String) {
        AlertDialog
                .Builder(requireContext())
                .setTitle(R.string.create_permissions_notifications_title)
                .setMessage(message)
                .setPositiveButton(R.string.create_action_accept) { _, _ ->
                    openAppSettings()
                }
                .setNegativeButton(R.string.create_action_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }
}
