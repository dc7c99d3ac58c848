/*
 * Onboarding screen that asks for location permission and then hands control to the app router.
 * Tapping the request button either calls the location manager's permission request or, if
 * permission is already granted, finishes straight away. Either way, the finishing step marks the
 * dialog as dismissed in the view model, logs whether permission is now held, and then sets up the
 * initial navigation. On API level R and above, the screen also shows a button that opens this
 * app's system settings page, and it swaps the message text to match.
 */
package com.tordeto.create.ui.onboarding.request_permissions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.arasthel.navigation.annotations.RegisterScreen
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.FragmentRequestPermissionsBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

/**
 * Registers this fragment as the screen shown for the singleton RequestPermissionsKey.
 */
@RegisterScreen(RequestPermissionsKey::class)
class RequestPermissionsController : BaseFragment(R.layout.fragment_request_permissions), KoinComponent {

    private val binding by viewBinding(FragmentRequestPermissionsBinding::bind)
    private val analyticsManager: AnalyticsManager by inject()
    private val locationManager: LocationManager by inject()
    private val viewModel: RequestPermissionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            it.window?.navigationBarColor = it.getColor(android.R.color.background_light)
        }

        binding.requestPermissionButton.setOnClickListener {
            requestPermissions()
        }

        // Only from API level R onward does the settings button become visible; below that it
        // keeps its layout visibility and the default message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.requestPermissionMessageView.setText(R.string.create_android_permissions_subtitle_settings)
            binding.goToSettingsButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                        val packageName = requireContext().packageName
                        // A "package:<name>" URI tells the details-settings action which app's
                        // page to open.
                        it.data = Uri.fromParts("package", packageName, null)
                        // The settings page opens in its own task and is kept out of history once
                        // the user leaves it.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(it)
                    }
                }
            }
        }
    }

    private fun requestPermissions() {
        // When permission is already held, no system dialog is shown, so the button still moves
        // onboarding forward.
        if (locationManager.hasLocationPermissions) {
            onPermissionDialogDismissed()
        } else {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.let {
                locationManager.requestLocationPermissions(it)
            }
        }
    }

    /**
     * Every request code and result takes the same path, because acceptance is read back from the
     * location manager rather than from grantResults.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionDialogDismissed()
    }

    private fun onPermissionDialogDismissed() {
        viewModel.markPermissionDialogAsDismissed()
        // This is read after the dialog closes, so the logged accepted flag shows the state the
        // user left it in.
        val hasPermissions = locationManager.hasLocationPermissions
        analyticsManager.log(AnalyticsEvent.LocationPermission(accepted = hasPermissions))
        // The router is fetched from Koin at call time rather than held in a field.
        get<AppRouter>().setupInitialNavigation()
    }
}
