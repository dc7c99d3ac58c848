/*
 * Shows the device-model picker for pairing, with a grid of models and categories and a panel that
 * searches automatically for devices nearby. onViewCreated sets up the toolbar, the adapter
 * callbacks and the observers on the view model state. Wi-Fi and location changes, and each
 * resume, dispatch a request for fresh connection info. When the state reports a usable
 * connection, startWifiScan asks for a token, and the token observer then runs autoDetectMode.
 * That method waits for one access-point scan result and then chooses AP instructions or EZ
 * pairing. Only one message panel is visible at a time, because each path that shows one hides the
 * others first.
 */
package com.tordeto.create.ui.devices.pairing.device_model_selection

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.FragmentDeviceSelectionBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.getNavigationIconView
import com.tordeto.create.extensions.mapNotNull
import com.tordeto.create.extensions.take
import com.tordeto.create.tuya.TuyaActivatorBizBundleWrapper
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.devices.pairing.wifi_tutorial.TypefaceSpanCompat
import com.tordeto.create.utils.GridSpacingItemDecoration
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.NetworkMonitor
import com.tordeto.create.utils.OpenSettings
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * Registered for DeviceModelSelectionScreen. That screen's homeId and homeName are read back
 * through FragmentConverter when pairingNavigatorViewModel is first used.
 */
@RegisterScreen(DeviceModelSelectionScreen::class)
class DeviceModelSelectionController :
    BaseFragment(R.layout.fragment_device_selection) {
    /**
     * Held by the fragment rather than the view, so selectedCategory lives as long as this
     * fragment instance and drives both the back arrow and goBack.
     */
    private val adapter = DeviceModelAdapter()
    private val binding: FragmentDeviceSelectionBinding by viewBinding(FragmentDeviceSelectionBinding::bind)
    private val viewModel: DeviceModelSelectionViewModel by viewModel()
    private val analyticsManager: AnalyticsManager by inject()
    private val locationManager: LocationManager by inject()
    private val networkMonitor: NetworkMonitor by inject()
    /**
     * Non-null only between observeWifiNetworkInfo and onDestroyView. It is registered on the
     * activity, so it has to be unregistered there.
     */
    private var wifiStateReceiver: BroadcastReceiver? = null
    /**
     * Lazy, so the screen arguments and parentNavigator are read on first use, after the fragment
     * is attached. Koin's getSharedViewModel ties the instance to the host activity, so other
     * pairing screens share it. If parentNavigator is not a FragmentNavigator, the cast throws on
     * that first use.
     */
    private val pairingNavigatorViewModel by lazy {
        val args = FragmentConverter(DeviceModelSelectionScreen::class.java, this.javaClass).getScreen(this)
        getSharedViewModel<PairingNavigatorViewModel> {
            parametersOf(args.homeId, args.homeName, parentNavigator as FragmentNavigator)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolBar = binding.defaultToolbar.toolBar
        toolBar.setNavigationTitle(R.string.create_pairing_device_selection_title, true)

        // On first show the arrow stays invisible unless the adapter already holds a selected
        // category.
        handleBackArrowVisibility()

        setupBindings(view)
        observeWifiNetworkInfo()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the connection info, so that returning from the Wi-Fi or app settings opened by
        // this screen shows the current network and permission state.
        updateCurrentSSIDIfNeeded()
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down and clears the field, so a later view never
        // unregisters the same receiver twice.
        wifiStateReceiver?.let { activity?.unregisterReceiver(it) }
        wifiStateReceiver = null
        super.onDestroyView()
    }

    private fun setupBindings(view: View) {
        // The close item is added in code; finishing the activity ends the whole pairing flow, not
        // only this screen.
        binding.defaultToolbar.toolBar.menu.add(
            Menu.NONE,
            R.id.close,
            Menu.NONE,
            null
        ).apply {
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_close)
            setOnMenuItemClickListener {
                AppNavigator.getActivityNavigator().finish()
                true
            }
        }

        // Two columns, vertical scrolling.
        val layoutManager = GridLayoutManager(view.context, 2, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // Keeps the spacing from stacking if the decoration is added again to the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                // Converts 12 dp to pixels and passes that value for both spacing arguments.
                val spaceInPx = 12.dpToPx().toInt()
                addItemDecoration(
                    GridSpacingItemDecoration(
                        spaceInPx,
                        spaceInPx,
                        false
                    )
                )
            }
        }
        binding.recyclerView.adapter = adapter
        // A model item starts pairing or version selection. A category item narrows the list in
        // place and enables the back arrow.
        adapter.selectionCallback = { item ->
            when (item) {
                is DeviceModelAdapterItem.DeviceModelItem -> {
                    analyticsManager.log(AnalyticsEvent.SelectPairingDevice(item.name))

                    if (item.deviceModel.isGenericModel) {
                        analyticsManager.log(AnalyticsEvent.SelectPairingGenericDevice)
                    }

                    when {
                        // Checked first, so a BLE-only model goes straight to pairing even when
                        // shouldCheckModelVersion would return true.
                        item.deviceModel.isOnlyBle ->
                            pairingNavigatorViewModel.navigateToStartDevicePairing(item.deviceModel)

                        item.deviceModel.shouldCheckModelVersion() ->
                            pairingNavigatorViewModel.navigateToDeviceModelVersionSelectionScreen(
                                item.deviceModel
                            )

                        else ->
                            pairingNavigatorViewModel.navigateToStartDevicePairing(item.deviceModel)
                    }
                }

                is DeviceModelAdapterItem.DeviceCategoryItem -> {
                    analyticsManager.log(AnalyticsEvent.SelectPairingDeviceCategory(item.deviceCategory.name))

                    // The adapter's whole content depends on the selected category, so the full
                    // list is rebound.
                    adapter.selectedCategory = item
                    adapter.notifyDataSetChanged()

                    handleBackArrowVisibility()
                }
            }
        }
        // The QR scan is an alternative entry point that leaves automatic detection.
        binding.scanQrButton.setOnClickListener {
            analyticsManager.log(AnalyticsEvent.LaunchPairingQRScan)
            pairingNavigatorViewModel.navigateToPairingQRScan()
        }

        //layouts
        val pairingSearchTextView = binding.pairingSearchTextView
        // Without location permission, the search label asks the user to enable location. Tapping
        // it either requests the permission or opens the app settings, as decided in
        // requestPermissionsIfNeeded.
        if (!locationManager.hasLocationPermissions) {
            pairingSearchTextView.text =
                ResourcesWrapper.getString(R.string.create_pairing_automatic_enable_location)
        }
        pairingSearchTextView.setOnClickListener {
            requestPermissionsIfNeeded()
        }

        val pairingTextViewError = binding.pairingErrorTextView
        pairingTextViewError.text =
            ResourcesWrapper.getString(R.string.create_pairing_automatic_devices_not_found)

        val deviceAddTextView = binding.deviceAddTextView
        deviceAddTextView.text =
            ResourcesWrapper.getString(R.string.create_pairing_automatic_add_device)
                .uppercase(Locale.ROOT)
        // The tap is ignored until the state holds a paired device.
        deviceAddTextView.setOnClickListener {
            val pairedDevice = viewModel.state.value?.pairedDevice
            if (pairedDevice != null)
                pairingNavigatorViewModel.navigateToSuccessScreen(pairedDevice)
        }

        val needsWifiTextView = binding.needsWifiTextView
        needsWifiTextView.text =
            ResourcesWrapper.getString(R.string.create_pairing_automatic_select_ssid)
                .uppercase(Locale.ROOT)
        val needsWifiSelectTextView = binding.needsWifiSelectTextView
        needsWifiSelectTextView.text =
            ResourcesWrapper.getString(R.string.create_pairing_automatic_select)
                .uppercase(Locale.ROOT)
        // This listener is replaced later by the observers below, depending on permission state.
        needsWifiSelectTextView.setOnClickListener {
            activity?.let {
                OpenSettings.openWifiSettings(it)
            }
        }
        // Everything below needs an activity for fonts. If the fragment is detached here, none of
        // the observers below are registered.
        val activity = this.activity ?: return

        binding.needHelpTextView.let { view ->
            val helpText = ResourcesWrapper.fromHtml(R.string.create_pairing_device_selection_try_safe_mode, 63)
            val fontRegular = TypefaceSpanCompat(ResourcesCompat.getFont(activity, R.font.public_sans_regular))
            val fontBold = TypefaceSpanCompat(ResourcesCompat.getFont(activity, R.font.public_sans_semibold))
            val spannableStringBuilder = SpannableStringBuilder()
            // The builder is still empty, so this start index is 0 and the regular font covers the
            // whole appended text.
            var spanEndIndex = spannableStringBuilder.length
            spannableStringBuilder.append(helpText)
            spannableStringBuilder.setSpan(fontRegular, spanEndIndex, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Bounds for the semibold span come from the ForegroundColorSpan ranges that the HTML
            // conversion produced.
            spannableStringBuilder.getSpans(0, spannableStringBuilder.length, ForegroundColorSpan::class.java).forEach { span ->
                spannableStringBuilder.setSpan(fontBold, spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            view.text = spannableStringBuilder
            // Starts the activator wrapper for this home. Once it reports added devices, the whole
            // pairing flow is closed.
            view.setOnClickListener {
                TuyaActivatorBizBundleWrapper().apply {
                    homeId = pairingNavigatorViewModel.homeId
                    this.activity = requireActivity()
                    onDevicesAdded = {
                        pairingNavigatorViewModel.closePairing()
                    }
                    start()
                }
            }
        }

        //observers
        Transformations.distinctUntilChanged(viewModel.state.map { it.isConnectionCompatibleWithTuya })
            .observe(viewLifecycleOwner) { canUseConnection ->
                val canAccessStatus = viewModel.state.value?.canAccessWifiStatus
                // The distinctUntilChanged filter means this observer runs only when compatibility
                // flips. When compatible, scanning starts. Otherwise the panel depends on
                // canAccessWifiStatus: if true, the user is prompted to pick another network in
                // the Wi-Fi settings; if false or null, the user is prompted to enable location,
                // and the button requests permission.
                if (canUseConnection) {
                    startWifiScan()
                } else {
                    if (canAccessStatus == true) {
                        binding.needsWifiTextView.text =
                            ResourcesWrapper.getString(R.string.create_pairing_automatic_select_ssid)
                        val needsWifiSelectTextView = binding.needsWifiSelectTextView
                        needsWifiSelectTextView.text =
                            ResourcesWrapper.getString(R.string.create_pairing_automatic_select)
                                .uppercase(Locale.ROOT)
                        // Replaces the listener set during setup, so the button's action matches
                        // the message just shown.
                        needsWifiSelectTextView.setOnClickListener(null)
                        needsWifiSelectTextView.setOnClickListener {
                            this.activity?.let { OpenSettings.openWifiSettings(it) }
                        }
                    } else {
                        binding.needsWifiTextView.text =
                            ResourcesWrapper.getString(R.string.create_pairing_automatic_enable_location)
                        val needsWifiSelectTextView = binding.needsWifiSelectTextView
                        needsWifiSelectTextView.text =
                            ResourcesWrapper.getString(R.string.create_pairing_automatic_settings)
                                .uppercase(Locale.ROOT)
                        needsWifiSelectTextView.setOnClickListener(null)
                        needsWifiSelectTextView.setOnClickListener {
                            requestPermissionsIfNeeded()
                        }
                    }
                    showMessageView(binding.needsWifiMessage)
                }
            }

        Transformations.distinctUntilChanged(viewModel.state.mapNotNull { it.canAccessWifiStatus })
            .observe(viewLifecycleOwner) { canAccessStatus ->
                val canConnect = viewModel.state.value?.isConnectionCompatibleWithTuya
                // Mirrors the observer above but fires on changes to the access flag; null access
                // values are dropped by mapNotNull. When access is false, the panel is left as it
                // is.
                if (canConnect == true) {
                    startWifiScan()
                } else {
                    if (canAccessStatus == true) {
                        binding.needsWifiTextView.text =
                            ResourcesWrapper.getString(R.string.create_pairing_automatic_select_ssid)
                        val needsWifiSelectTextView = binding.needsWifiSelectTextView
                        needsWifiSelectTextView.text =
                            ResourcesWrapper.getString(R.string.create_pairing_automatic_settings)
                                .uppercase(Locale.ROOT)
                        needsWifiSelectTextView.setOnClickListener(null)
                        needsWifiSelectTextView.setOnClickListener {
                            this.activity?.let { OpenSettings.openWifiSettings(it) }
                        }

                        showMessageView(binding.needsWifiMessage)
                    }
                }
            }

        //New pairing token obtained
        viewModel.state.mapNotNull { it.token.consume() }
            .observe(viewLifecycleOwner) { token ->
                MainScope().launch {
                    val credentials = currentWifiCredentials()
                    if (credentials == null) {
                        showPairingErrorMessage()
                    } else {
                        autoDetectMode(token, credentials)
                    }
                }
            }

        // Runs only when the paired device changes. Its panel replaces the others at once, without
        // the fade used by showMessageView.
        Transformations.distinctUntilChanged(viewModel.state.mapNotNull { it.pairedDevice })
            .observe(viewLifecycleOwner) { device ->
                binding.deviceFoundTextView.text = ResourcesWrapper.getString(
                    R.string.create_pairing_automatic_device_found,
                    device.name.uppercase(Locale.ROOT)
                )
                hideAllMessageView()
                binding.deviceFoundMessage.visibility = View.VISIBLE
            }

        // Every non-null error returned by consume() shows the error panel, which hides the search
        // panel.
        viewModel.state.map { it.error.consume() }.filterNotNull().observe(viewLifecycleOwner) {
            showPairingErrorMessage()
        }
    }

    /**
     * Leaves no panel visible. Each show path calls this first, which keeps the one-panel rule.
     */
    private fun hideAllMessageView() {
        binding.needsWifiMessage.visibility = View.GONE
        binding.pairingSearchMessage.visibility = View.GONE
        binding.pairingErrorMessage.visibility = View.GONE
        binding.deviceFoundMessage.visibility = View.GONE
    }

    /**
     * Fades the panel in from fully transparent over 750 ms. Clearing the listener drops any
     * listener left from an earlier animation on this view.
     */
    private fun showMessageView(view: FrameLayout) {
        hideAllMessageView()
        view.apply {
            alpha = 0.0f
            visibility = View.VISIBLE
            animate()
                .alpha(1.0f)
                .setDuration(750)
                .setListener(null)
        }
    }

    /**
     * Hides other panels, dispatches GetToken for this home, and then shows the searching panel.
     * The token arrives through the token observer in setupBindings.
     */
    private fun startWifiScan() {
        hideAllMessageView()
        viewModel.dispatch(
            DeviceModelSelectionWifiCredentials.Action.GetToken(
                pairingNavigatorViewModel.homeId,
                true
            )
        )
        val pairingSearchTextView = binding.pairingSearchTextView
        pairingSearchTextView.text =
            ResourcesWrapper.getString(R.string.create_pairing_automatic_searching_device)
                .uppercase(Locale.ROOT)
        showMessageView(binding.pairingSearchMessage)
    }

    /**
     * The observer is attached before ScanWiFiAPs is dispatched, so the result is not missed, and
     * take(1) handles only the first scan result. If an access point is available, navigation
     * passes credentials re-read at that moment, which may be null. Otherwise EZ pairing starts
     * with DeviceModel.Unknown and the credentials captured when the token arrived.
     */
    private fun autoDetectMode(pairingToken: String, wifiCredentials: WiFiCredentials) {
        val activity = activity ?: return
        viewModel.state
            .mapNotNull { it.isAPAvailable.consume() }
            .take(1)
            .observe(viewLifecycleOwner) { isAPAvailable ->
                binding.pairingSearchTextView.text =
                    ResourcesWrapper.getString(R.string.create_pairing_automatic_searching_device)
                        .uppercase(Locale.ROOT)
                if (isAPAvailable) {
                    pairingNavigatorViewModel.navigateToAPWifiInstructions(
                        pairingToken,
                        true,
                        currentWifiCredentials()
                    )
                    hideAllMessageView()
                } else {
                    viewModel.dispatch(
                        DeviceModelSelectionWifiCredentials.Action.PairWifiDevice(
                            DeviceModel.Unknown,
                            activity,
                            pairingToken,
                            wifiCredentials,
                            PairingMode.EZ
                        )
                    )
                }
            }

        viewModel.dispatch(DeviceModelSelectionWifiCredentials.Action.ScanWiFiAPs)
    }

    /**
     * Both fields must be non-null; an empty password still counts. For example, SSID "Home" with
     * a null password returns null.
     */
    private fun currentWifiCredentials(): WiFiCredentials? {
        val ssid = viewModel.state.value?.ssid
        val password = viewModel.state.value?.password
        return if (ssid != null && password != null) {
            WiFiCredentials(ssid, password)
        } else {
            null
        }
    }

    private fun showPairingErrorMessage() {
        hideAllMessageView()
        binding.pairingErrorMessage.visibility = View.VISIBLE
    }

    private fun observeWifiNetworkInfo() {
        val activity = activity ?: return
        // Starts as null, so the first broadcast always counts as a change and triggers a refresh.
        // After that, only a real switch of the location-enabled state triggers one.
        var locationIsEnabled: Boolean? = null
        wifiStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                context ?: return
                val locationManager = context.getSystemService(
                    android.location.LocationManager::class.java
                )
                val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
                if (locationIsEnabled != isLocationEnabled) {
                    locationIsEnabled = isLocationEnabled
                    updateCurrentSSIDIfNeeded()
                }
            }
        }.also { broadcastReceiver ->
            activity.registerReceiver(broadcastReceiver, IntentFilter(android.location.LocationManager.PROVIDERS_CHANGED_ACTION))
        }

        // Each emission refreshes the connection info whatever its value. Collection stops with
        // the view lifecycle.
        networkMonitor.isWiFiConnected
            .onEach { _ -> updateCurrentSSIDIfNeeded() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateCurrentSSIDIfNeeded() {
        viewModel.dispatch(DeviceModelSelectionWifiCredentials.Action.GetCurrentWifiConnectionInfo)
    }

    /**
     * With the permission already granted, asking again cannot change anything, so the app
     * settings page is opened instead.
     */
    private fun requestPermissionsIfNeeded() {
        if (locationManager.hasLocationPermissions) {
            launchAppSettings()
        } else {
            activity?.let { locationManager.requestLocationPermissions(it) }
        }
    }

    private fun launchAppSettings() {
        val activity = activity ?: return
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        // NO_HISTORY keeps the settings page out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        var approxLocationPermissionResult = false
        var preciseLocationPermissionResult = false

        // Iterates by grantResults.size and looks up permissions by the same index.
        val permissionsLength = grantResults.size
        (0 until permissionsLength).forEach { i ->
            when (permissions[i]) {
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        approxLocationPermissionResult = true
                }

                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        preciseLocationPermissionResult = true
                }
            }
        }
        // Both granted refreshes the connection info, and both denied opens the app settings. A
        // mixed result, such as coarse granted and fine denied, does neither.
        if (approxLocationPermissionResult && preciseLocationPermissionResult) {
            updateCurrentSSIDIfNeeded()
        } else if (!approxLocationPermissionResult && !preciseLocationPermissionResult) {
            launchAppSettings()
        }
    }

    private fun handleBackArrowVisibility() {
        val toolBar = binding.defaultToolbar.toolBar
        val backButton = toolBar.getNavigationIconView()
        // INVISIBLE rather than GONE, so the toolbar title does not shift when the arrow appears.
        backButton?.visibility = if (adapter.selectedCategory != null) View.VISIBLE else View.INVISIBLE
    }

    /**
     * With a category selected, back first returns to the full list; only at the top level does it
     * leave the screen.
     */
    override fun goBack() {
        if (adapter.selectedCategory != null) {
            adapter.selectedCategory = null
            adapter.notifyDataSetChanged()
            handleBackArrowVisibility()
        } else {
            super.goBack()
        }
    }
}
