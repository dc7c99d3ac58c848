/*
 * Lets the user enter or pick the Wi-Fi network name and password used to pair a device, and keeps
 * them in step with a view model. View model state fills the fields, sets the SSID error, enables
 * Continue and decides whether the SSID field is read-only. Text typed into the fields goes back
 * as CredentialsChanged actions. Location provider changes, Wi-Fi connectivity changes and
 * onResume each ask the view model to reread the current connection. The location receiver is
 * registered in onViewCreated and released in onDestroyView, and the view model is reset only when
 * the fragment itself is destroyed.
 */
package com.tordeto.create.ui.devices.pairing.wifi_credentials

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingWifiCredentialsBinding
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.isEnabled
import com.tordeto.create.extensions.textWhenNotEditing
import com.tordeto.create.extensions.validate
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.devices.pairing.qr_scan.PairingQRScanMode
import com.tordeto.create.ui.views.AlphaOnLiftHelper
import com.tordeto.create.utils.NetworkMonitor
import com.tordeto.create.utils.OpenSettings
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject
import ru.ldralighieri.corbind.widget.textChangeEvents

@RegisterScreen(PairingWifiCredentialsScreen::class)
class PairingWifiCredentialsController : BaseFragment(R.layout.controller_pairing_wifi_credentials) {

    internal val binding by viewBinding(ControllerPairingWifiCredentialsBinding::bind)
    private val pairingNavigatorViewModel: PairingNavigatorViewModel by sharedViewModel()
    internal val viewModel: PairingWifiCredentialsViewModel by viewModel()
    private val networkMonitor: NetworkMonitor by inject()
    /**
     * Holds the collector for typed SSID text. It is cancelled and replaced on every
     * setupSSIDBindings call, so at most one collector sends SSID edits at a time.
     */
    private var ssidEditTextObserveJob: Job? = null
    private var wifiStateReceiver: BroadcastReceiver? = null
    /**
     * Kept on the fragment rather than the view, so the no-location dialog appears at most once
     * per fragment instance, even if the view is recreated.
     */
    private var noLocationDialogAlreadyShown: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup UI
        val screenInfo = FragmentConverter(PairingWifiCredentialsScreen::class.java, javaClass).getScreen(this)
        binding.defaultToolbar.toolBar.setNavigationTitle(
            title = R.string.create_pairing_wifi_title,
            enableBackButton = screenInfo.enableBackButton,
        )
        binding.defaultToolbar.appBarLayout.setBackgroundColor(view.context.getColor(android.R.color.transparent))
        // The close item finishes the whole activity instead of going back one screen.
        binding.defaultToolbar.toolBar.menu.add(0, R.id.close, 0, null).apply {
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_close)
            setOnMenuItemClickListener {
                AppNavigator.activityNavigator.finish()
                true
            }
        }

        setupBindings()
        observeWifiNetworkInfo()
        setupUserInteraction()
        // Runs after the observers in setupBindings are attached, so credentials restored from the
        // shared navigator model reach the fields through the normal state path.
        restoreLastCredentialsIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // Rereads the connection each time the screen returns, for example after the user comes
        // back from the Wi-Fi settings that the SSID field opens.
        updateCurrentSSIDIfNeeded()
    }

    private fun restoreLastCredentialsIfNeeded() {
        // The navigator view model is shared across the pairing screens, so values entered earlier
        // are replayed here. When it holds null, nothing is dispatched.
        pairingNavigatorViewModel.wifiCredentials?.let {
            viewModel.dispatch(PairingWifiCredentials.Action.CredentialsChanged(it.ssid, it.password))
        }
    }

    internal fun updateCurrentSSIDIfNeeded() {
        viewModel.dispatch(PairingWifiCredentials.Action.GetCurrentWifiConnectionInfo)
    }

    private fun setupBindings() {
        // Wifi 2.4 GHz SSID
        binding.wifiSSIDEditText.bind
            .textWhenNotEditing
            .to(viewModel.state.map { it.ssid.orEmpty() }.distinctUntilChanged(), viewLifecycleOwner)

        // Shows the 5 GHz error whenever the state reports the current connection as unusable, and
        // clears it otherwise.
        viewModel.state.map { it.isConnectionCompatibleWithTuya }.distinctUntilChanged().observe(
            viewLifecycleOwner
        ) { connectionCanBeUsed ->
            if (connectionCanBeUsed) {
                binding.wifiSSIDInput.error = null
            } else {
                binding.wifiSSIDInput.error = ResourcesWrapper.getString(R.string.create_android_pairing_wifi_5ghz_error)
            }
        }

        // Wifi password
        binding.wifiPasswordEditText.bind
            .textWhenNotEditing
            .to((viewModel.state.map { it.password }.filterNotNull().distinctUntilChanged()), viewLifecycleOwner)

        // Validations
        binding.wifiSSIDInput.validate(viewModel::validateSSID, ResourcesWrapper.getString(R.string.create_error_empty_field), viewLifecycleOwner)
        binding.wifiPasswordInput.validate(viewModel::validatePassword, ResourcesWrapper.getString(R.string.create_error_empty_field), viewLifecycleOwner)

        // Continue button enable/disable
        binding.continueButton.bind
            .isEnabled
            .to(viewModel.state.map { it.isContinueEnabled }.distinctUntilChanged(), viewLifecycleOwner)

        // A null value means access is still unknown and is skipped. Each change between true and
        // false rebuilds the SSID field's behaviour, and false also shows the location dialog on
        // its first occurrence.
        viewModel.state.map { it.canAccessWifiStatus }.distinctUntilChanged().filterNotNull().observe(
            viewLifecycleOwner
        ) { canAccessWifiStatus ->
            if (!canAccessWifiStatus) {
                showNoLocationErrorDialogIfNeeded()
            }
            setupSSIDBindings(canAccessWifiStatus)
        }

        viewModel.state.map { it.wifiCredentialsSaved }.distinctUntilChanged().observe(
            viewLifecycleOwner
        ) { wifiCredentialsSaved ->
            if (wifiCredentialsSaved) {
                // When this screen is set to close on save, the activity is finished only once the
                // view model confirms the save. The Continue handler skips navigation in that
                // case.
                if (FragmentConverter(PairingWifiCredentialsScreen::class.java, javaClass).getScreen(this).closeIfCredentialsSaved) {
                    AppNavigator.activityNavigator.finish()
                }
            }
        }
    }

    private fun observeWifiNetworkInfo() {
        val activity = activity ?: return

        // Captured by the receiver and null at first, so the first broadcast always triggers a
        // refresh. PROVIDERS_CHANGED fires for any provider change, and this comparison limits
        // refreshes to real location on/off toggles.
        var locationPreviousEnabled: Boolean? = null
        wifiStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                context ?: return
                val locationIsEnabled =
                    LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java))
                if (locationPreviousEnabled == locationIsEnabled) {
                    return
                }
                locationPreviousEnabled = locationIsEnabled
                updateCurrentSSIDIfNeeded()
            }
        }

        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // Registered on the activity here and unregistered in onDestroyView.
        activity.registerReceiver(wifiStateReceiver, filter)

        // Each value emitted by the Wi-Fi connectivity flow triggers a refresh, and collection
        // stops with the view lifecycle.
        networkMonitor.isWiFiConnected
            .onEach {
                updateCurrentSSIDIfNeeded()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showNoLocationErrorDialogIfNeeded() {
        if (noLocationDialogAlreadyShown) {
            return
        }
        noLocationDialogAlreadyShown = true

        val context = requireContext()
        AlertDialog.Builder(context)
            .setTitle(R.string.create_android_alert_pairing_no_location_title)
            .setMessage(R.string.create_android_alert_pairing_no_location_message)
            .setPositiveButton(R.string.create_action_ok, null)
            .show()
    }

    private fun setupSSIDBindings(canAccessWifiStatus: Boolean) {
        // Cancelling first means that switching to the read-only mode leaves no collector still
        // dispatching SSID edits.
        ssidEditTextObserveJob?.cancel()
        ssidEditTextObserveJob = null

        // - When the wifi status can be accessed, it's not editable and clicking on it opens settings
        // - When the wifi status can't be accessed, it's editable and clicking on it does nothing
        if (canAccessWifiStatus) {
            binding.wifiSSIDInput.endIconDrawable =
                ResourcesWrapper.getDrawable(R.drawable.ic_chevron_right)
            binding.wifiSSIDEditText.run {
                clearFocus()
                // TYPE_NULL keeps the soft keyboard from opening, so the field acts as a button
                // that shows the detected SSID.
                inputType = InputType.TYPE_NULL
                isCursorVisible = false
                setOnClickListener {
                    it.clearFocus()
                    // If the fragment is detached from its activity, the click does nothing.
                    OpenSettings.openWifiSettings(activity ?: return@setOnClickListener)
                }
            }
        } else {
            binding.wifiSSIDEditText.setOnClickListener(null)
            binding.wifiSSIDInput.endIconDrawable = null
            binding.wifiSSIDEditText.run {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                isCursorVisible = true
                imeOptions = EditorInfo.IME_ACTION_NEXT
                // Only changes made while the field has focus are dispatched. Text written by the
                // state binding therefore does not echo back as a user edit.
                ssidEditTextObserveJob = this.textChangeEvents()
                    .filter { binding.wifiSSIDEditText.isFocused }
                    .map {
                        // The password is read from its field at that moment, so each action
                        // carries both values.
                        val password = binding.wifiPasswordEditText.text.toString()
                        viewModel.dispatch(PairingWifiCredentials.Action.CredentialsChanged(it.text.toString(), password))
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    private fun setupUserInteraction() {
        val activity = activity ?: return

        // Same focus filter as the SSID collector, pairing the new password with the SSID shown at
        // that moment.
        binding.wifiPasswordEditText.textChangeEvents()
            .filter { binding.wifiPasswordEditText.isFocused }
            .map {
                val ssid = binding.wifiSSIDEditText.text.toString()
                viewModel.dispatch(PairingWifiCredentials.Action.CredentialsChanged(ssid, it.text.toString()))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.wifiPasswordEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after focus is cleared.
            false
        }

        binding.continueButton.setOnClickListener {
            // Continue does nothing unless state, SSID and password are all non-null. For example,
            // a null password makes it return before anything is saved.
            val state = viewModel.state.value ?: return@setOnClickListener
            val ssid = state.ssid ?: return@setOnClickListener
            val password = state.password ?: return@setOnClickListener
            val credentials = WiFiCredentials(ssid, password)
            viewModel.dispatch(PairingWifiCredentials.Action.SaveWifiCredentials(ssid, password))
            // In close-on-save mode the wifiCredentialsSaved observer finishes the activity, so no
            // further navigation happens here.
            if (FragmentConverter(PairingWifiCredentialsScreen::class.java, javaClass).getScreen(this).closeIfCredentialsSaved) {
                return@setOnClickListener
            }
            // The credentials come from the same state snapshot that was just saved.
            pairingNavigatorViewModel.navigateToTutorialOrDeviceCheckScreens(
                credentials,
                FragmentConverter(PairingWifiCredentialsScreen::class.java, javaClass).getScreen(this).deviceModel,
            )
        }

        binding.scanWifiQRCodeButton.setOnClickListener {
            pairingNavigatorViewModel.navigateToPairingQRScan(PairingQRScanMode.WIFI_SCAN)
        }

        val topColor = activity.getColor(R.color.background_secondary)
        // Fades the transparent app bar toward the secondary background colour as scrollView
        // scrolls.
        AlphaOnLiftHelper(binding.defaultToolbar.appBarLayout, topColor)
            .setOnScrollListener(binding.scrollView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        wifiStateReceiver?.let {
            view?.context?.unregisterReceiver(it)
            // Clearing the reference means a later onDestroyView on the same fragment does not
            // unregister it a second time.
            wifiStateReceiver = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting here, not in onDestroyView, keeps the entered values across view recreation
        // and clears them only when the fragment ends.
        viewModel.dispatch(PairingWifiCredentials.Action.Reset)
    }
}
