/*
 * Lets the user choose how a device will be paired: EZ, AP, or auto-detect, where auto-detect
 * passes a null mode. onViewCreated reads the screen arguments, sets up the radio buttons, and
 * observes loading and error state from the view model. Continue calls requestTokenAndContinue,
 * which registers a one-shot token observer and then dispatches GetToken. When the token arrives,
 * the navigator view model shared across pairing screens moves to the next step. Auto-detect also
 * needs location permission and enabled location, then uses a WiFi AP scan result to pick AP or
 * EZ.
 */
package com.tordeto.create.ui.devices.pairing.mode_selection

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.mapNotNull
import com.tordeto.create.extensions.take
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.LinkClickableSpan
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import com.tordeto.create.dev.databinding.ControllerPairingModeSelectionBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.inject

@RegisterScreen(PairingModeSelectionScreen::class)
class PairingModeSelectionController : BaseFragment(R.layout.controller_pairing_mode_selection) {
    private val binding: ControllerPairingModeSelectionBinding by viewBinding(ControllerPairingModeSelectionBinding::bind)

    /**
     * Obtained with Koin's sharedViewModel, so this instance is shared with the host activity and
     * carries navigation across the pairing flow.
     */
    private val pairingNavigatorViewModel: PairingNavigatorViewModel by sharedViewModel()

    private val analyticsManager: AnalyticsManager by inject()
    private val viewModel: PairingModeSelectionViewModel by inject()
    private val locationManager: LocationManager by inject()

    /**
     * Stays -1 until onViewCreated copies it from the screen arguments; it is sent with every
     * GetToken request.
     */
    private var homeId: Long = -1
    /**
     * Set when the device lists exactly one pairing mode. It hides the choice UI, adds a 500 ms
     * delay before navigating, and enables the error dialog's try-again action.
     */
    private var hasSinglePairingMode: Boolean = false
    var autoDetectSelectedByDefault: Boolean = false
    /**
     * Assigned in onViewCreated before the continue button has a listener, so the navigation calls
     * that read it never see it uninitialised.
     */
    private lateinit var wifiCredentials: WiFiCredentials

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = FragmentConverter(PairingModeSelectionScreen::class.java, this::class.java).getScreen(this)

        screen.deviceModel.let { deviceModel ->
            homeId = screen.homeId
            autoDetectSelectedByDefault = screen.autoDetectSelected
            wifiCredentials = screen.wifiCredentials
            // For example, pairingModes [EZ] gives true, while [EZ, AP] gives false.
            hasSinglePairingMode = deviceModel.pairingModes.size == 1

            with(binding) {
                setNavigationTitle(
                    defaultToolbar.toolBar,
                    R.string.create_pairing_add_device_title, true
                )

                defaultToolbar.toolBar.menu.add(0, R.id.close, 0, null).apply {
                    setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setIcon(R.drawable.ic_close)
                    setOnMenuItemClickListener {
                        AppNavigator.getActivityNavigator().finish()
                        true
                    }
                }

                pairingModeAutoButton.configure(deviceModel, PairingMode.EZ)
                pairingModeManualButton.configure(deviceModel, PairingMode.AP)
                // A null mode stands for auto-detect, matching the null passed to
                // requestTokenAndContinue.
                pairingModeAutoDetectButton.configure(deviceModel, null)

                // Continue stays unusable until some radio item has been selected.
                pairingModeRadioGroup.onItemSelectedListener = {
                    continueButton.isEnabled = true
                }

                // With one mode, only the button for that mode is shown, and it is pre-checked.
                // Auto-detect and the reminder text are hidden.
                if (hasSinglePairingMode) {
                    val selectedPairingMode = deviceModel.pairingModes.first()
                    pairingModeAutoDetectButton.visibility = View.GONE
                    pairingModeAutoButton.apply {
                        visibility =
                            if (selectedPairingMode == PairingMode.EZ) View.VISIBLE else View.GONE
                        isChecked = selectedPairingMode == PairingMode.EZ
                    }
                    pairingModeManualButton.apply {
                        visibility =
                            if (selectedPairingMode == PairingMode.AP) View.VISIBLE else View.GONE
                        isChecked = selectedPairingMode == PairingMode.AP
                    }
                    pairingModeRememberHeaderTextView.visibility = View.GONE
                    pairingModeRememberTextView.visibility = View.GONE
                } else if (autoDetectSelectedByDefault) {
                    pairingModeAutoDetectButton.isChecked = true
                }

                // Each branch logs its own analytics event, then starts the same token flow. If
                // the selected id matches none of the three buttons, the click does nothing.
                continueButton.setOnClickListener {
                    val pairingMode: PairingMode?
                    when (pairingModeRadioGroup.selectedItemId) {
                        R.id.pairingModeAutoButton -> {
                            pairingMode = PairingMode.EZ
                            analyticsManager.log(AnalyticsEvent.PairingStepModeAutoSelected)
                            requestTokenAndContinue(pairingMode)
                        }
                        R.id.pairingModeManualButton -> {
                            pairingMode = PairingMode.AP
                            analyticsManager.log(AnalyticsEvent.PairingStepModeManualSelected)
                            requestTokenAndContinue(pairingMode)
                        }
                        R.id.pairingModeAutoDetectButton -> {
                            pairingMode = null
                            analyticsManager.log(AnalyticsEvent.PairingStepModeAutoDetectSelected)
                            requestTokenAndContinue(pairingMode)
                        }
                    }
                }

                // The reminder text holds a clickable span that logs the event and pops back to
                // the tutorial. LinkMovementMethod is required for taps on a ClickableSpan to be
                // delivered.
                pairingModeRememberTextView.apply {
                    val rawText =
                        ResourcesWrapper.getString(R.string.create_pairing_mode_selection_remember_message)
                    movementMethod = LinkMovementMethod.getInstance()
                    val spannableString = SpannableString(rawText)
                    LinkClickableSpan {
                        analyticsManager.log(AnalyticsEvent.PairingStepBackToTutorial)
                        parentNavigator?.pop()
                    }.applyTo(
                        spannableString,
                        ResourcesWrapper.getString(R.string.create_pairing_mode_selection_remember_message_clickable)
                    )
                    text = spannableString
                }
            }

            // distinctUntilChanged stops repeated states with the same loading flag from showing
            // or hiding the HUD again.
            viewModel.state.map { it.isLoading }.distinctUntilChanged()
                .observe(viewLifecycleOwner) { isLoading ->
                    when {
                        isLoading -> LoadingHUD.show(view.context, null, true)
                        else -> LoadingHUD.hide()
                    }
                }

            // consume takes the error as a one-shot value, and filterNotNull drops states that
            // carry none. Only single-mode screens offer a try-again action, which pops back.
            viewModel.state.map { it.error.consume() }.distinctUntilChanged().filterNotNull()
                .observe(viewLifecycleOwner) { error ->
                    ErrorPresenter.present(
                        error, view.context,
                        tryAgainAction = if (hasSinglePairingMode) {
                            { parentNavigator?.pop() }
                        } else null
                    )
                }
        }
    }

    /**
     * The observer is attached before the dispatch on the last line of this method, so the token
     * produced by that request is seen. take(1) limits it to one navigation per request.
     */
    private fun requestTokenAndContinue(pairingMode: PairingMode?) {
        val isAutoDetect = pairingMode == null
        viewModel.state.mapNotNull { it.token.consume() }.take(1).observe(viewLifecycleOwner) {
            // Wait briefly before navigating when there is only one pairing mode
            val loadDelay = if (hasSinglePairingMode) 500L else 0L
            // MainScope runs on the main dispatcher, so delay suspends without blocking the UI
            // thread.
            MainScope().launch {
                if (loadDelay > 0) delay(loadDelay)
                // EZ goes to the pairing screen with the WiFi credentials, and AP goes to the AP
                // WiFi instructions. The remaining null case runs auto-detection.
                when (pairingMode) {
                    PairingMode.EZ -> pairingNavigatorViewModel.navigateToPairingScreen(
                        pairingMode,
                        it,
                        wifiCredentials
                    )
                    PairingMode.AP -> pairingNavigatorViewModel.navigateToAPWifiInstructions(
                        it,
                        true
                    )
                    else -> if (isAutoDetect) autoDetectMode(pairingToken = it, wifiCredentials)
                }
            }
        }
        // isAutoDetect tells the view model which kind of token flow this request belongs to.
        viewModel.dispatch(PairingModeSelection.Action.GetToken(homeId, isAutoDetect))
    }

    /**
     * Returns without doing anything if the fragment is no longer attached to an activity.
     */
    private fun autoDetectMode(pairingToken: String, wifiCredentials: WiFiCredentials) {
        val activity = activity ?: return
        // The scan runs only when location permission is granted and location is switched on. If
        // either is missing, the permission alert is shown instead.
        if (locationManager.hasLocationPermissions && locationManager.isLocationEnabled) {
            // The scan result is read once. true, meaning an AP was found, leads to the AP
            // instructions; false falls back to EZ pairing with the same token.
            viewModel.state.mapNotNull { it.isAPAvailable.consume() }.take(1).observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    pairingNavigatorViewModel.navigateToAPWifiInstructions(pairingToken, true)
                } else {
                    pairingNavigatorViewModel.navigateToPairingScreen(
                        PairingMode.EZ,
                        pairingToken,
                        wifiCredentials
                    )
                }
            }
            viewModel.dispatch(PairingModeSelection.Action.ScanWiFiAPs)
        } else {
            showLocationPermissionsAlert(activity)
        }
    }

    /**
     * OK asks LocationManager to request permissions from this activity, and Cancel just closes
     * the dialog, leaving the user on this screen.
     */
    private fun showLocationPermissionsAlert(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.create_permissions_title)
            .setMessage(R.string.create_android_alert_pairing_autodetect_message)
            .setPositiveButton(R.string.create_action_ok) { _, _ ->
                locationManager.requestLocationPermissions(activity)
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Once permission is granted, the whole auto-detect flow restarts, including a new token
        // request. If location is still switched off, autoDetectMode shows the alert again.
        if (locationManager.hasLocationPermissions) {
            requestTokenAndContinue(null)
        }
    }

    override fun goBack() {
        // Logs the same event as the reminder link, so both ways back to the tutorial are counted
        // alike.
        analyticsManager.log(AnalyticsEvent.PairingStepBackToTutorial)
        super.goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the HUD in case a request was still loading when the view was torn down, so it
        // does not outlive this screen.
        LoadingHUD.hide()
    }
}
