/*
 * Hosts the main tab bar and swaps the section screens under it through a SwitcherNavigator, and
 * runs the first-connection pairing panel and the location permission flow on the devices tab.
 * Several streams of the shared view model state drive it: enabled sections shape the menu and
 * pick the first tab, while device, pairing and Wi-Fi fields decide whether to show the bottom
 * panel, ask for location, or push the pairing wizard. Choosing a tab sets currentSection, and the
 * panel, location checks and credential navigation act only while it is DEVICES. Deep links from
 * the screen arguments replace a section's screen and select its tab. The navigator is bound in
 * onCreate and cleared in onDestroy, so tab switches need the fragment created.
 */
package com.tordeto.create.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.forEach
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.SwitcherNavigator
import com.arasthel.navigation.navigators.noAnimation
import com.arasthel.navigation.navigators.vertical
import com.arasthel.navigation.screen.Screen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.dev.databinding.FragmentMainNavigationBinding
import com.tordeto.create.domain.config.ConfigInfo
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.SimpleDevice
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.mapNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.list.DeviceListScreen
import com.tordeto.create.ui.devices.pairing.PairingWizardActivityScreen
import com.tordeto.create.ui.devices.pairing.PairingWizardNavigation
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.ecommerce.EcommerceHomeScreen
import com.tordeto.create.ui.ecommerce.MagazineHomeScreen
import com.tordeto.create.ui.recipes.list.RecipesListScreen
import com.tordeto.create.ui.user_profile.UserProfileScreen
import com.tordeto.create.ui.views.NavigationSection
import com.tordeto.create.utils.DeepLinkType
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Registered as the fragment for MainScreen; its arguments (guest login, guest country, deep link
 * type) are read back through FragmentConverter wherever they are needed.
 */
@RegisterScreen(MainScreen::class)
class MainNavigationController :
            BaseFragment(R.layout.fragment_main_navigation),
            KoinComponent {

    private val binding by viewBinding(FragmentMainNavigationBinding::bind)
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity see and change the same state.
     */
    private val viewModel: MainNavigationViewModel by sharedViewModel()
    private val locationManager: LocationManager by inject()
    private val remoteConfig: RemoteConfig by inject()
    /**
     * Nullable so that onSectionSelected, which calls it with ?., does nothing before onCreate or
     * after onDestroy.
     */
    private var switcherNavigator: SwitcherNavigator? = null
    /**
     * Set only by handleScreen once a deep link's section is enabled and selected; while false,
     * every enabledSections emission tries handleScreen again.
     */
    private var isInitialScreenHandled = false
    /**
     * Keeps navigateToWifiCredentialsIfPossible from pushing the credentials screen twice;
     * onResume clears it, so it can be pushed again after returning.
     */
    private var isWifiCredentialsViewLaunched = false
    /**
     * Null until the first tab selection, which also keeps the panel and the location checks idle
     * until then.
     */
    private var currentSection: NavigationSection? = null

    /**
     * When permission is granted and location is off, the flow continues through
     * enableLocationSetting. In every other case the state is re-checked and an error shown if
     * still missing.
     */
    private val requestLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted && !locationManager.isLocationEnabled) {
            enableLocationSetting()
        } else {
            handleLocationPermissionResult()
        }
    }
    /**
     * Receives the result of the location settings resolution dialog; whatever the outcome, the
     * state is re-checked and an error shown if permission or location is still missing.
     */
    private val locationSettingLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            handleLocationPermissionResult()
        }

    /**
     * Default tab when no deep link or remote flag picks another.
     */
    private val initialSection = NavigationSection.DEVICES

    /**
     * Built lazily on first use by onSectionSelected or handleScreen, and mutable so handleScreen
     * can swap in deep-linked screens; the as? casts give null when the deep link is of another
     * type, so those screens open without one.
     */
    private val screens: MutableMap<NavigationSection, Screen> by lazy { mutableMapOf(
        NavigationSection.RECIPES to RecipesListScreen(null),
        NavigationSection.DEVICES to DeviceListScreen,
        NavigationSection.SHOP to EcommerceHomeScreen(
            FragmentConverter(MainScreen::class.java, javaClass).getScreen(this).deepLinkType as? DeepLinkType.Ecommerce
        ),
        NavigationSection.MAGAZINE to MagazineHomeScreen(
            FragmentConverter(MainScreen::class.java, javaClass).getScreen(this).deepLinkType as? DeepLinkType.Magazine
        ),
        NavigationSection.USER_PROFILE to UserProfileScreen
    )}

    /**
     * Each section appears once, so the filterValues lookups used to invert this map yield exactly
     * one menu id; PLACEHOLDER has no id and is never selectable.
     */
    private val menuItemIdToSection = mapOf(
        R.id.navDevices to NavigationSection.DEVICES,
        R.id.navRecipes to NavigationSection.RECIPES,
        R.id.navShop to NavigationSection.SHOP,
        R.id.navUserProfile to NavigationSection.USER_PROFILE,
        R.id.navMagazine to NavigationSection.MAGAZINE
    )

    /**
     * Icons built from a normal and a selected resource with FADE_DURATION_MS, assigned to the
     * menu items by id in onViewCreated.
     */
    private val menuItemIdToDrawable = mapOf(
        R.id.navDevices to ResourcesWrapper.makeSelectedDrawable(
            R.drawable.ic_nav_devices,
            R.drawable.ic_nav_devices_selected,
            FADE_DURATION_MS
        ),
        R.id.navRecipes to ResourcesWrapper.makeSelectedDrawable(
            R.drawable.ic_nav_recipes,
            R.drawable.ic_nav_recipes_selected,
            FADE_DURATION_MS
        ),
        R.id.navShop to ResourcesWrapper.makeSelectedDrawable(
            R.drawable.ic_nav_shop,
            R.drawable.ic_nav_shop_selected,
            FADE_DURATION_MS
        ),
        R.id.navUserProfile to ResourcesWrapper.makeSelectedDrawable(
            R.drawable.ic_nav_user_profile,
            R.drawable.ic_nav_user_profile_selected,
            FADE_DURATION_MS
        ),
        R.id.navMagazine to ResourcesWrapper.makeSelectedDrawable(
            R.drawable.ic_nav_magazine,
            R.drawable.ic_nav_magazine_selected,
            FADE_DURATION_MS
        )
    )

    /**
     * Registered at construction; launchWhenStarted runs the block once, when the lifecycle first
     * reaches STARTED, asking the view model to refresh configuration with the guest login flag
     * and guest country id from the screen arguments.
     */
    init {
        lifecycleScope.launchWhenStarted {
            viewModel.dispatch(
                MainNavigation.Action.RefreshConfiguration(
                    FragmentConverter(MainScreen::class.java, this@MainNavigationController.javaClass)
                        .getScreen(this@MainNavigationController).isGuestLogin,
                    FragmentConverter(MainScreen::class.java, this@MainNavigationController.javaClass)
                        .getScreen(this@MainNavigationController).guestCountryId
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be bound before any tab selection, since onSectionSelected switches screens through
        // it into the holder container.
        switcherNavigator = bindSwitcherNavigator(navigationId, R.id.mainNavigationControllerHolder)
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        activity?.window?.navigationBarColor = activity?.getColor(
            android.R.color.background_light
        )!!

        binding.tabBar.apply {
            setOnApplyWindowInsetsListener(null)
            setOnNavigationItemSelectedListener {
                // Every menu item id must be present in menuItemIdToSection, otherwise this lookup
                // throws.
                val section = menuItemIdToSection[it.itemId]!!
                onSectionSelected(section)
                // Returning true lets the bar show the item as selected.
                return@setOnNavigationItemSelectedListener true
            }

            menu.forEach {
                it.icon = menuItemIdToDrawable[it.itemId]
            }
        }

        // On first creation currentSection is still null, so this call changes nothing.
        showFirstConnectionWizard(false)

        // Update alert

        viewModel.state
            .map { it.showUpdateAlert.consume() }
            .distinctUntilChanged()
            .filterNotNull()
            .observe(viewLifecycleOwner) { updateInfo ->
                showOptionalUpdateAlert(updateInfo)
            }

        // Enabled Sections

        viewModel.state
            .map { it.enabledSections }
            .observe(viewLifecycleOwner) { navigationSections ->
                setupSections(navigationSections.normalized())

                // handleScreen returns early until enabledSections is present in state, so each
                // emission gives it another chance to apply a deep link.
                if (!isInitialScreenHandled) {
                    handleScreen()
                }

                // Picks a start tab only while none is chosen; the raw list is counted, so
                // [DEVICES, RECIPES] gives 2 and passes, but a single section leaves the choice to
                // the bar.
                if (
                    currentSection == null &&
                    navigationSections.size > 1 // counted before the placeholder is inserted
                ) {
                    // The remote flag is awaited synchronously inside this observer, so the tab
                    // choice below already knows it.
                    val openEcommerceInStart = runBlocking { remoteConfig.shouldOpenEcommerceOnLaunch() }
                    val shopSectionIdId = menuItemIdToSection
                        .filterValues { it == NavigationSection.SHOP }
                        .keys
                        .firstOrNull()
                    val initialSectionId = menuItemIdToSection
                        .filterValues { it == initialSection }
                        .keys
                        .firstOrNull()
                    // SHOP is chosen only when it is enabled and the remote flag is on; otherwise
                    // DEVICES. Setting selectedItemId fires the item listener, which calls
                    // onSectionSelected and sets currentSection.
                    if (navigationSections.contains(NavigationSection.SHOP)
                        && openEcommerceInStart) {
                        // If no menu id is found, currentSection stays null and a later emission
                        // tries again.
                        binding.tabBar.selectedItemId = shopSectionIdId ?: return@observe
                    } else {
                        binding.tabBar.selectedItemId = initialSectionId ?: return@observe
                    }
                }
            }

        // Devices

        viewModel.state
            .map { it.devices }
            .distinctUntilChanged()
            .filterNotNull()
            .observe(viewLifecycleOwner) {
                // An empty device list shows the Wi-Fi panel only when a home exists and the user
                // has closed the panel at most twice.
                if (it.isEmpty) {
                    if (viewModel.state.value?.currentHome != null && !userHasRejectedWizard()) {
                        setupFirstConnectionWizard()
                        showFirstConnectionWizard(true)
                    }
                } else {
                    // Any device present hides the panel, so it cannot reappear while devices
                    // exist unless a paired device arrives.
                    showFirstConnectionWizard(false)
                }
            }

        viewModel.state
            .map { it.pairedDevice.consume() }
            .filterNotNull()
            .observe(viewLifecycleOwner) { device ->
                setupFirstConnectionWizard(device)
                // A paired device switches the panel into device mode, whose button opens the
                // pairing wizard at its success step.
                showFirstConnectionWizard(true)
            }

        viewModel.state
            .map { it.isConnectionCompatibleWithTuya }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isConnectionCompatibleWithTuya ->
                val canAccessWifiStatus = viewModel.state.value?.canAccessWifiStatus
                // Compatible with known credentials: hide the panel and select the devices tab.
                // Compatible without credentials: push the credentials screen. Not compatible:
                // push credentials if Wi-Fi status is readable, else start the location checks.
                if (isConnectionCompatibleWithTuya) {
                    if (currentWifiCredentials() != null) {
                        showFirstConnectionWizard(false)
                        navigateToDevicesTabIfPossible()
                    } else {
                        navigateToWifiCredentialsIfPossible()
                    }
                } else if (canAccessWifiStatus == true) {
                    navigateToWifiCredentialsIfPossible()
                } else {
                    checkLocationPermissions()
                }
            }

        // Tuya can access Wifi status

        viewModel.state
            .mapNotNull { it.canAccessWifiStatus }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { canAccessWifiStatus ->
                if (viewModel.state.value?.isConnectionCompatibleWithTuya == true) {
                    // When the connection is already compatible, a change in Wi-Fi status access
                    // re-runs the location checks, which may dispatch a fetch of the current Wi-Fi
                    // info.
                    checkLocationPermissions()
                } else if (canAccessWifiStatus == true) {
                    navigateToWifiCredentialsIfPossible()
                }
            }

        // Pairing

        viewModel.state
            .map { it.isPairing }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isPairing ->
                if (isPairing) {
                    // The panel is hidden while pairing runs; it is not shown again here when
                    // pairing ends.
                    showFirstConnectionWizard(false)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Clears the guard each time the fragment resumes, for example after the pushed
        // credentials screen closes.
        isWifiCredentialsViewLaunched = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped so later tab selections cannot switch screens through a destroyed fragment's
        // navigator.
        switcherNavigator = null
    }

    override fun onScreenUpdated() {
        super.onScreenUpdated()
        // Runs handleScreen against the current screen arguments even after isInitialScreenHandled
        // is set.
        handleScreen()
    }

    /**
     * Only the magazine, shop, recipes and profile items are toggled; the devices item keeps its
     * menu visibility.
     */
    private fun setupSections(sections: List<NavigationSection>) {
        val menu = binding.tabBar.menu

        with(menu) {
            findItem(R.id.navMagazine).isVisible = sections.contains(NavigationSection.MAGAZINE)
            findItem(R.id.navShop).isVisible = sections.contains(NavigationSection.SHOP)
            findItem(R.id.navRecipes).isVisible = sections.contains(NavigationSection.RECIPES)
            findItem(R.id.navUserProfile).isVisible = sections.contains(NavigationSection.USER_PROFILE)
        }
    }

    // An even number of sections gets a placeholder in the middle
    private fun List<NavigationSection>.normalized(): List<NavigationSection> {
        // For [DEVICES, RECIPES, SHOP, MAGAZINE], size 4 is even, so PLACEHOLDER goes at index 2:
        // [DEVICES, RECIPES, PLACEHOLDER, SHOP, MAGAZINE]; an odd-sized list is returned
        // unchanged.
        if (size % 2 == 0) {
            return toMutableList().apply {
                add(size / 2, NavigationSection.PLACEHOLDER)
            }
        } else {
            return this
        }
    }

    private fun onSectionSelected(navigationSection: NavigationSection) {
        currentSection = navigationSection
        // currentSection is updated even when no screen is mapped, as for PLACEHOLDER, and the
        // switch is then skipped.
        val screen = screens[navigationSection] ?: return
        switcherNavigator?.switchTo(screen.noAnimation())
    }

    private fun showOptionalUpdateAlert(updateInfo: ConfigInfo.UpdateInfo) {
        requireContext().apply {
            AlertDialog.Builder(this)
                .setTitle(R.string.create_alert_new_app_version_title)
                .setMessage(R.string.create_android_alert_new_app_version_messsage)
                .setPositiveButton(R.string.create_action_upgrade_now) { _, _ ->
                    val storeURL = updateInfo.storeURL
                    // A null or empty store URL makes the upgrade button just close the dialog.
                    if (!storeURL.isNullOrEmpty()) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    storeURL
                                )
                            )
                        )
                    }
                }
                .setNegativeButton(R.string.create_action_cancel, null)
                .show()
        }
    }

    /**
     * Deep links are checked in the order magazine, e-commerce, recipes filter. The section's
     * screen is replaced even if that section is disabled, so a later tab selection opens it with
     * the deep link, but the tab is selected and the flag set only when the section is enabled.
     */
    private fun handleScreen() {
        view ?: return
        val enabledSections = viewModel.state.value?.enabledSections ?: return

        val deepLinkType = FragmentConverter(MainScreen::class.java, javaClass).getScreen(this).deepLinkType
        if (deepLinkType is DeepLinkType.Magazine) {
            // Replaced before the tab is selected, so the selection listener switches to the
            // deep-linked screen.
            screens[NavigationSection.MAGAZINE] = MagazineHomeScreen(deepLinkType)
            if (enabledSections.contains(NavigationSection.MAGAZINE)) {
                menuItemIdToSection
                    .filterValues { it == NavigationSection.MAGAZINE }
                    .keys
                    .firstOrNull()
                    ?.let { magazineItem -> binding.tabBar.selectedItemId = magazineItem }

                isInitialScreenHandled = true
            }
        } else if (deepLinkType is DeepLinkType.Ecommerce) {
            screens[NavigationSection.SHOP] = EcommerceHomeScreen(deepLinkType)
            if (enabledSections.contains(NavigationSection.SHOP)) {
                menuItemIdToSection
                    .filterValues { it == NavigationSection.SHOP }
                    .keys
                    .firstOrNull()
                    ?.let { ecommerceItem -> binding.tabBar.selectedItemId = ecommerceItem }

                isInitialScreenHandled = true
            }
        } else if (deepLinkType is DeepLinkType.RecipesFilter) {
            screens[NavigationSection.RECIPES] = RecipesListScreen(deepLinkType)
            if (enabledSections.contains(NavigationSection.RECIPES)) {
                menuItemIdToSection
                    .filterValues { it == NavigationSection.RECIPES }
                    .keys
                    .firstOrNull()
                    ?.let { recipesItem -> binding.tabBar.selectedItemId = recipesItem }

                isInitialScreenHandled = true
            }
        }
    }

    private fun updateCurrentSSIDIfNeeded() {
        viewModel.dispatch(MainNavigation.Action.GetCurrentWifiConnectionInfo)
    }

    private fun incrementPairingWizardCloseHits() {
        viewModel.dispatch(MainNavigation.Action.IncrementPairingWizardCloseHits)
    }

    /**
     * True from three closes on: with 3 hits, 3 > 2, so an empty device list no longer shows the
     * panel; with no state, 0 is used.
     */
    private fun userHasRejectedWizard(): Boolean =
        (viewModel.state.value?.pairingWizardCloseHits ?: 0) > 2

    // region First Connection

    private fun setupFirstConnectionWizard(automaticConnectionDevice: Device? = null) {
        // With a device the panel offers to add that device; without one it prompts to pick a
        // Wi-Fi network through the location checks.
        if (automaticConnectionDevice != null) {
            with(binding) {
                headerImageView.setImageResource(R.drawable.ic_auto_pairing_device_icon)
                bottomContainerTitle.text =
                    ResourcesWrapper.getString(R.string.create_pairing_automatic_found_device)
                // The device name is wrapped in bold tags inside the formatted string and the
                // whole text is then parsed as HTML.
                bottomContainerText.text = Html.fromHtml(
                    ResourcesWrapper.getString(
                        R.string.create_pairing_automatic_new_device_found,
                        "<b>" + automaticConnectionDevice.name + "</b>"
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                bottomContainerButton.text =
                    ResourcesWrapper.getString(R.string.create_pairing_automatic_add_device).uppercase()
                bottomContainerButton.setOnClickListener {
                    // Does nothing when there is no current home; otherwise pushes the pairing
                    // wizard at its success step with the device, then hides the panel.
                    viewModel.state.value?.currentHome?.let { home ->
                        val simpleDevice = SimpleDevice.fromDevice(automaticConnectionDevice)
                        parentNavigator?.push(
                            PairingWizardActivityScreen(
                                home.id,
                                home.name,
                                PairingWizardNavigation.SUCCESS,
                                null,
                                null,
                                simpleDevice
                            ).vertical()
                        )
                        showFirstConnectionWizard(false)
                    }
                }
            }
        } else {
            with(binding) {
                // Closing hides the panel, still starts the location checks, and counts the close
                // toward userHasRejectedWizard.
                closeButton.setOnClickListener {
                    showFirstConnectionWizard(false)
                    checkLocationPermissions()
                    incrementPairingWizardCloseHits()
                }
                headerImageView.setImageResource(R.drawable.ic_auto_pairing_wifi_icon)
                bottomContainerTitle.setText(R.string.create_android_pairing_wifi_title_label)
                bottomContainerText.text =
                    ResourcesWrapper.getString(R.string.create_pairing_automatic_add_device_instructions)
                bottomContainerButton.text =
                    ResourcesWrapper.getString(R.string.create_pairing_automatic_auto_select)
                bottomContainerButton.setOnClickListener { checkLocationPermissions() }
            }
        }
    }

    private fun showFirstConnectionWizard(show: Boolean) {
        // Both showing and hiding are ignored outside the devices tab, so the panel keeps its
        // visibility while another tab is current.
        if (currentSection != NavigationSection.DEVICES) return

        with(binding) {
            bottomContainer.visibility = if (show) View.VISIBLE else View.GONE
            overlayView.visibility = if (show) View.VISIBLE else View.GONE

            if (show) {
                // Alpha is reset to 0 before fading in over FADE_IN_DURATION; setListener(null)
                // clears any listener left on the view's animator.
                overlayView.apply {
                    alpha = 0F
                    animate()
                        .setListener(null)
                        .alpha(1F)
                        .setDuration(FADE_IN_DURATION)
                        .start()
                }
                bottomContainer.apply {
                    alpha = 0F
                    animate()
                        .setListener(null)
                        .alpha(1F)
                        .setDuration(FADE_IN_DURATION)
                        .start()
                }
            }
        }
    }

    // region Permissions

    private fun checkLocationPermissions() {
        // Location handling runs only on the devices tab.
        if (currentSection != NavigationSection.DEVICES) return

        // With permission and location both on, the current Wi-Fi info is requested, but only when
        // a home is selected.
        if (locationManager.hasLocationPermissions && locationManager.isLocationEnabled) {
            if (viewModel.state.value?.currentHome != null) {
                updateCurrentSSIDIfNeeded()
            }
        } else {
            // Location being off is handled first, even when permission is also missing; the
            // settings page is opened when the location manager says so; a permission request is
            // made only after that.
            if (!locationManager.isLocationEnabled) {
                enableLocationSetting()
            } else if (locationManager.mustOpenLocationSettings(requireActivity())) {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    startActivity(this)
                }
            } else if (!hasLocationPermission()) {
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun handleLocationPermissionResult() {
        // Shows an error if either the permission or the location service is still missing; when
        // both are present nothing is shown.
        if (!hasLocationPermission() || !locationManager.isLocationEnabled) {
            ResourcesWrapper.getString(R.string.create_pairing_device_check_location_permission_error).showErrorAlert()
        }
    }

    /**
     * Shows the receiver text as a generic error dialog with a single dismiss button.
     */
    private fun String.showErrorAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.create_alert_generic_error_title)
            .setMessage(this)
            .setNegativeButton(R.string.create_action_ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.show()
    }

    /**
     * OK re-checks the state at once; NeedsResolution launches the system resolution through
     * locationSettingLauncher; any other result ends the flow silently.
     */
    private fun enableLocationSetting() {
        lifecycleScope.launch {
            val permissionResult = locationManager.enableLocation()
            if (permissionResult is LocationManager.EnableLocationResult.OK) {
                handleLocationPermissionResult()
            } else if (permissionResult is LocationManager.EnableLocationResult.NeedsResolution) {
                val request = IntentSenderRequest.Builder(permissionResult.resolution)
                    .build()
                locationSettingLauncher.launch(request)
            }
        }
    }

    private fun hasLocationPermission(): Boolean {
        return locationManager.hasLocationPermissions
    }

    // endregion Permissions

    private fun navigateToWifiCredentialsIfPossible() {
        // A null device list fails the isEmpty check, so the screen is pushed only once devices
        // are known to be empty.
        if (
            currentSection == NavigationSection.DEVICES
            && viewModel.state.value?.devices?.isEmpty == true
            && !isWifiCredentialsViewLaunched
        ) {
            viewModel.state.value?.currentHome?.let {
                // The guard is set before the push, so another state emission cannot push a second
                // copy.
                isWifiCredentialsViewLaunched = true
                parentNavigator?.push(
                    PairingWizardActivityScreen(
                        it.id,
                        it.name,
                        PairingWizardNavigation.CREDENTIALS,
                        null,
                        null
                    ).vertical()
                )
            }
        }
    }

    private fun navigateToDevicesTabIfPossible() {
        // Without both ssid and password in state, the tab is left as it is.
        if (currentWifiCredentials() != null) {
            val devicesItem = menuItemIdToSection
                .filterValues { it == NavigationSection.DEVICES }
                .keys
                .firstOrNull() ?: return

            binding.tabBar.selectedItemId = devicesItem
        }
    }

    /**
     * Returns credentials only when state holds both an ssid and a password; either missing gives
     * null.
     */
    private fun currentWifiCredentials(): WiFiCredentials? {
        val state = viewModel.state.value ?: return null
        val ssid = state.ssid ?: return null
        val password = viewModel.state.value?.password ?: return null
        return WiFiCredentials(ssid, password)
    }

    // endregion First Connection

    companion object {
        /**
         * Passed to every menu icon drawable.
         */
        private const val FADE_DURATION_MS = 200
        /**
         * Fade-in time in milliseconds for the overlay and the bottom panel.
         */
        private const val FADE_IN_DURATION = 500L
    }
}
