/*
 * Shows the recovery screen after a pairing attempt fails and lets the user fix what pairing needs
 * before retrying. For devices whose model is BLE-only, the two instruction rows track Bluetooth
 * and location (permission plus system setting); their icons and the retry button are re-read from
 * the helpers on resume and after every launcher result. For other devices, the rows open dialogs
 * that confirm the Wi-Fi SSID and password into confirmedWifiCredentials, whose setter updates the
 * icons and retry button. Retry either restarts pairing unchanged or reopens pairing with edited
 * credentials, and after two or more errors a dialog offers the safe pairing mode.
 */
package com.tordeto.create.ui.devices.pairing.error

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.utils.FragmentConverter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingErrorBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.tuya.TuyaActivatorBizBundleWrapper
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.devices.pairing.wifi_tutorial.TypefaceSpanCompat
import com.tordeto.create.ui.user_profile.contact.ContactScreenKey
import com.tordeto.create.utils.CustomActivityResultContracts
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import com.tordeto.create.utils.ble.BluetoothHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The registered screen key carries the error count that is read in onViewCreated.
 */
@RegisterScreen(PairingErrorScreen::class)
class PairingErrorController : BaseFragment(R.layout.controller_pairing_error) {

    /**
     * Shared with the rest of the pairing flow; supplies the device model, stored Wi-Fi
     * credentials, pairing mode, token and home id, and performs every navigation from here.
     */
    private val pairingNavigatorViewModel by sharedViewModel<PairingNavigatorViewModel>()
    private val binding by viewBinding(ControllerPairingErrorBinding::bind)
    private val analyticsManager: AnalyticsManager by inject()
    private val locationManager: LocationManager by inject()
    private val bluetoothHelper: BluetoothHelper by inject()

    /**
     * Set from the screen key when the view is created; a value of 2 or more makes the safe-mode
     * alert appear.
     */
    private var numberOfErrors: Int = 0

    /**
     * Whatever the user chose, the callback re-reads the real Bluetooth state, so the row icon and
     * retry button never trust the result code.
     */
    private val enableBluetoothLauncher = registerForActivityResult(CustomActivityResultContracts.EnableBluetooth) {
        handleBluetoothStatus()
    }

    /**
     * A refused permission, or location already on, only refreshes the location row.
     */
    private val requestLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted && locationManager.isLocationEnabled.not()) {
            // Permission granted but location switched off, so the next step is asking the system
            // to enable it.
            enableLocationSetting()
        } else {
            handleLocationStatus()
        }
    }

    /**
     * Result of the system location-resolution prompt; any outcome is handled by re-checking both
     * permission and setting.
     */
    private val locationSettingLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        handleLocationStatus()
    }

    /**
     * The initial value does not run the setter, so the retry button is disabled separately in
     * onViewCreated. Both fields must be non-empty to enable retry: ssid "Home" with password ""
     * gives a checked SSID row, an unchecked password row and a disabled button.
     */
    private var confirmedWifiCredentials = WiFiCredentials("", "")
        set(value) {
            field = value

            val validSSID = value.ssid.isNotEmpty()
            val validPwd = value.password.isNotEmpty()

            fun getIcon(valid: Boolean) = if (valid) R.drawable.config_check_enabled else R.drawable.config_check_disabled
            binding.pairingErrorInstructionsView1.setRowIconResource(getIcon(validSSID))
            binding.pairingErrorInstructionsView2.setRowIconResource(getIcon(validPwd))
            binding.retryButton.isEnabled = validSSID && validPwd
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // Falls back to Unknown so the row setup below still runs, though retryButtonTapped
        // returns early when the view model has no model.
        val deviceModel = pairingNavigatorViewModel.deviceModel ?: DeviceModel.Unknown

        // The screen key's property is spelled numberOrErrors and is used as it stands.
        numberOfErrors = FragmentConverter(PairingErrorScreen::class.java, javaClass).getScreen(this).numberOrErrors
        // Starts disabled; BLE-only devices enable it through the status checks in onResume, other
        // devices through the credentials setter.
        binding.retryButton.isEnabled = false

        setNavigationTitle(binding.defaultToolbar.toolBar, R.string.create_pairing_device_selection_title, false)
        setupDismissButton(binding.defaultToolbar.toolBar) { pairingNavigatorViewModel.closePairing() }
        binding.defaultToolbar.appBarLayout.setBackgroundColor(view.context.getColor(android.R.color.transparent))

        binding.retryButton.setOnClickListener { retryButtonTapped() }
        // BLE-only devices reuse the two rows for Bluetooth and location instead of SSID and
        // password.
        if (deviceModel.isOnlyBle) {
            binding.pairingErrorInstructionsView1.setText(getString(R.string.create_pairing_error_bluetooth_on))
            binding.pairingErrorInstructionsView2.setText(getString(R.string.create_pairing_error_location_allowed))
        }
        // If Bluetooth is off, the enable prompt is launched; if it is already on, only the icon
        // and button are refreshed.
        binding.pairingErrorInstructionsView1.setOnClickListener {
            if (deviceModel.isOnlyBle) {
                if (bluetoothHelper.isBleEnabled.not()) {
                    enableBluetoothLauncher.launch(Unit)
                } else {
                    handleBluetoothStatus()
                }
            } else {
                showConfirmSSIDAlert(view.context)
            }
        }
        // Checks run in order: permission first, then the location setting; when both are
        // satisfied, handleBluetoothStatus recomputes the retry button from all three conditions.
        binding.pairingErrorInstructionsView2.setOnClickListener {
            if (deviceModel.isOnlyBle) {
                if (locationManager.hasLocationPermissions.not()) {
                    requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                } else if (locationManager.isLocationEnabled.not()) {
                    enableLocationSetting()
                } else {
                    handleBluetoothStatus()
                }
            } else {
                showConfirmPasswordAlert(view.context)
            }
        }

        fun onNeedHelpClicked() {
            parentNavigator?.push(horizontal(ContactScreenKey))
        }

        binding.needHelpTextView.let { needHelpTextView ->
            val text = ResourcesWrapper.getString(R.string.create_action_need_help)
            val spannable = SpannableStringBuilder(text)
            val linkedString = ResourcesWrapper.getString(R.string.create_android_action_need_help_clickable)
            // indexOf gives -1 when the clickable phrase is not part of the text. Example: text
            // "Need help? Contact us" with phrase "Contact us" gives start 11 and end 21.
            val linkedStartIndex = text.indexOf(linkedString)
            val linkedEndIndex = linkedStartIndex + linkedString.length

            // Without a match no styling is applied, but the plain text is still shown and the
            // whole view stays clickable.
            if (linkedStartIndex >= 0) {
                val tf = TypefaceSpanCompat(ResourcesCompat.getFont(needHelpTextView.context, R.font.public_sans_semibold))
                // The true flag makes 16 a dip size rather than pixels.
                val ts = AbsoluteSizeSpan(16, true)
                val cl = ForegroundColorSpan(ResourcesWrapper.getColor(R.color.selectedBlue))
                spannable.setSpan(tf, linkedStartIndex, linkedEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(cl, linkedStartIndex, linkedEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(ts, linkedStartIndex, linkedEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            needHelpTextView.text = spannable
            // The listener covers the whole text view, not just the styled phrase.
            needHelpTextView.setOnClickListener { onNeedHelpClicked() }
        }

        binding.trySafeModeButton.setOnClickListener {
            // Uses the activity captured when the view was created; a detached fragment makes the
            // button do nothing.
            if (activity != null) {
                openSafePairingMode(activity, pairingNavigatorViewModel.homeId)
            }
        }
        // Evaluated every time the view is created, so the alert can reappear; for example, a
        // count of 1 shows nothing and a count of 2 shows it.
        if (activity != null && shouldShowSafeModeAlert()) {
            showSafeModeAlert(activity, pairingNavigatorViewModel.homeId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Bluetooth and location can be changed outside the app, so BLE-only states are re-read
        // each time the screen returns. A null device model skips this.
        if (pairingNavigatorViewModel.deviceModel?.isOnlyBle == true) {
            handleBluetoothStatus()
            handleLocationStatus()
        }
    }

    /**
     * Back leaves the whole pairing flow rather than returning to the previous step.
     */
    override fun goBack() {
        pairingNavigatorViewModel.closePairing()
    }

    private fun shouldShowSafeModeAlert() = numberOfErrors >= 2

    private fun retryButtonTapped() {
        val deviceModel = pairingNavigatorViewModel.deviceModel ?: return
        // BLE-only devices always restart pairing. Other devices restart only when the confirmed
        // credentials equal the stored ones; otherwise the edited credentials go to the pairing
        // screen. That path logs its event first, then silently stops if the mode or token is
        // missing.
        if (deviceModel.isOnlyBle || confirmedWifiCredentials == pairingNavigatorViewModel.wifiCredentials) {
            analyticsManager.log(AnalyticsEvent.PairingStepRetry)
            pairingNavigatorViewModel.navigateToStartDevicePairing(deviceModel)
        } else {
            analyticsManager.log(AnalyticsEvent.PairingStepRetryNetworkEdit)
            val pairingMode = pairingNavigatorViewModel.pairingMode ?: return
            val pairingToken = pairingNavigatorViewModel.pairingToken ?: return
            pairingNavigatorViewModel.navigateToPairingScreen(pairingMode = pairingMode, token = pairingToken, wifiCredentials = confirmedWifiCredentials)
        }
    }

    private fun showConfirmSSIDAlert(context: Context) {
        val editText = EditText(context).apply {
            // Prefers a value already confirmed here, otherwise the stored SSID; if both are
            // absent the field is left empty.
            val ssid = confirmedWifiCredentials.ssid.takeIf { it.isNotEmpty() }
                ?: pairingNavigatorViewModel.wifiCredentials?.ssid
            setText(ssid)
        }

        // OK replaces only the SSID, and assigning the property runs its setter; Cancel leaves the
        // credentials untouched.
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.create_alert_verify_ssid_title)
            .setMessage(R.string.create_alert_verify_ssid_message)
            .setView(editText)
            .setPositiveButton(R.string.create_action_ok) { _, _ ->
                confirmedWifiCredentials = confirmedWifiCredentials.copy(ssid = editText.text.toString())
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()

        // Margins are applied after show(), once the dialog has put the view into its custom
        // container, which is then asked to lay out again.
        val editTextParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            // 16 dp converted to pixels for the current display.
            val paddingInPx = 16.dpToPx().toInt()
            setMargins(paddingInPx, paddingInPx, paddingInPx, paddingInPx)
        }
        editText.layoutParams = editTextParams
        dialog.findViewById<View>(android.R.id.custom)?.requestLayout()
    }

    private fun showConfirmPasswordAlert(context: Context) {
        // Wraps the field so the end icon can toggle password visibility; the box background is
        // removed.
        val passwordLayout = TextInputLayout(context).apply {
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
        }
        val passwordEditText = TextInputEditText(context).apply {
            val pwd = confirmedWifiCredentials.password.takeIf { it.isNotEmpty() }
                ?: pairingNavigatorViewModel.wifiCredentials?.password
            setText(pwd)
        }.also {
            passwordLayout.addView(it)
        }
        passwordLayout.apply {
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            // Text-password input masks the value until the toggle reveals it.
            passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.create_alert_verify_wifi_password_title)
            .setMessage(R.string.create_alert_verify_wifi_password_message)
            .setView(passwordLayout)
            .setPositiveButton(R.string.create_action_ok) { _, _ ->
                confirmedWifiCredentials = confirmedWifiCredentials.copy(password = passwordEditText.text.toString())
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()

        val editTextParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            val paddingInPx = 16.dpToPx().toInt()
            setMargins(paddingInPx, paddingInPx, paddingInPx, paddingInPx)
        }
        passwordLayout.layoutParams = editTextParams
        dialog.findViewById<View>(android.R.id.custom)?.requestLayout()
    }

    private fun showSafeModeAlert(activity: Activity, homeId: Long) {
        // The dialog context is the fragment's current activity and nothing is shown if it is
        // detached, while safe mode still uses the activity passed in.
        val context = this.activity ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.create_alert_pairing_error_safe_mode_title)
            .setMessage(R.string.create_alert_pairing_error_safe_mode_message)
            .setPositiveButton(R.string.create_action_try) { _, _ -> openSafePairingMode(activity, homeId) }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    /**
     * The wrapper is configured before start(); when it reports added devices, the pairing flow is
     * closed.
     */
    private fun openSafePairingMode(activity: Activity, homeId: Long) {
        TuyaActivatorBizBundleWrapper().apply {
            this.activity = activity
            this.homeId = homeId
            onDevicesAdded = {
                pairingNavigatorViewModel.closePairing()
            }
        }.start()
    }

    private fun enableLocationSetting() {
        // Runs in the fragment's lifecycle scope. OK refreshes the row at once, NeedsResolution
        // shows the system prompt whose result returns to locationSettingLauncher, and any other
        // result leaves the UI as it is.
        lifecycleScope.launch {
            when (val result = locationManager.enableLocation()) {
                is LocationManager.EnableLocationResult.OK -> {
                    handleLocationStatus()
                }
                is LocationManager.EnableLocationResult.NeedsResolution -> {
                    val request = IntentSenderRequest.Builder(result.resolution).build()
                    locationSettingLauncher.launch(request)
                }
                else -> {}
            }
        }
    }

    private fun handleLocationStatus() {
        // The location row counts as done only when the permission is granted and the setting is
        // on.
        binding.pairingErrorInstructionsView2.setRowIconResource(
            if (locationManager.hasLocationPermissions && locationManager.isLocationEnabled) {
                R.drawable.config_check_enabled
            } else {
                R.drawable.config_check_disabled
            },
        )
        enableRetryButtonWhenBle()
    }

    private fun handleBluetoothStatus() {
        binding.pairingErrorInstructionsView1.setRowIconResource(
            if (bluetoothHelper.isBleEnabled) {
                R.drawable.config_check_enabled
            } else {
                R.drawable.config_check_disabled
            },
        )
        enableRetryButtonWhenBle()
    }

    private fun enableRetryButtonWhenBle() {
        // Every caller is on a BLE-only path, where retry requires location permission, location
        // enabled and Bluetooth on together.
        binding.retryButton.isEnabled =
            locationManager.hasLocationPermissions
                && locationManager.isLocationEnabled
                && bluetoothHelper.isBleEnabled
    }
}
