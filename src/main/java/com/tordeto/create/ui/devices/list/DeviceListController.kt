/*
 * Drives the home screen that lists the current home's scenes, owned devices and shared devices in
 * a two-column grid, under a header with the home name and weather. Data flows one way: the view
 * model's state LiveData is split into many small observers in setupBindings, and user taps go
 * back as DeviceList actions through dispatch. A second view model, shared with the activity,
 * supplies pairing state and Wi-Fi credentials, which drive automatic pairing from token to AP
 * scan to wizard or EZ pairing. The fragment also owns a floating add menu built into the overlay
 * view, and a retry lockout countdown that is paused in onStop and resumed in onStart.
 */
package com.tordeto.create.ui.devices.list

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.vertical
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.google.android.gms.location.LocationServices
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerDeviceListBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.domain.scenes.TuyaSceneService
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.image
import com.tordeto.create.extensions.isInvisible
import com.tordeto.create.extensions.mapNotNull
import com.tordeto.create.extensions.take
import com.tordeto.create.extensions.text
import com.tordeto.create.tuya.CurrentTuyaHomeHolder
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingScreen
import com.tordeto.create.ui.devices.pairing.PairingWizardActivityScreen
import com.tordeto.create.ui.devices.pairing.PairingWizardNavigation
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.ui.main.MainNavigation
import com.tordeto.create.ui.main.MainNavigationViewModel
import com.tordeto.create.ui.main.home_settings.HomeSettingsScreen
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.scenes.list.SceneListScreen
import com.tordeto.create.ui.views.FABSubItemView
import com.tordeto.create.ui.views.IconRowItem
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.GeocoderWrapper
import com.tordeto.create.utils.GridSpacingItemDecoration
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.SimpleAnimatorListener
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import com.tuya.smart.api.MicroContext
import com.tuya.smart.panelcaller.api.AbsPanelCallerService

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Three sections are registered into one adapter in init in the order scenes, owned devices,
 * shared devices, and that order is the order on screen; view models and services come from lazy
 * Koin delegates, so none exists before its first use.
 */
@RegisterScreen(DeviceListScreen::class)
class DeviceListController :
	BaseFragment(R.layout.controller_device_list), KoinComponent {

	private val adapter = SectionedListAdapter()
	/**
	 * The owned and shared device sections take the same callbacks and differ only in the shared
	 * flag; the lambdas read viewModel only when tapped, so building them as field initializers
	 * does not create the view model.
	 */
	private val devicesSection =
		DeviceSection(
			shared = false,
			onTogglePowerClickedListener = { device -> viewModel.dispatch(DeviceList.Action.TogglePower(device)) }
		) { device -> openDevicePanel(device) }
	private val scenesSection = SceneSection(onItemClickedListener = { scene -> viewModel.dispatch(DeviceList.Action.ExecuteScene(scene.id)) })
	private val sharedDevicesSection =
		DeviceSection(
			shared = true,
			onTogglePowerClickedListener = { device -> viewModel.dispatch(DeviceList.Action.TogglePower(device)) }
		) { device -> openDevicePanel(device) }
	/**
	 * List order sets the stacking in setupFABItems: item 0 sits lowest and each later item is
	 * 60dp higher.
	 */
	private val fabActionItems: List<IconRowItem> =
		listOf(
			IconRowItem(
				title = R.string.create_device,
				icon = R.drawable.ic_device_add,
				action = { onAddDeviceSelected() }
			),
			IconRowItem(
				title = R.string.create_home,
				icon = R.drawable.ic_add_home,
				action = { onAddHomeSelected() }
			),
			IconRowItem(
				title = R.string.create_scene,
				icon = R.drawable.ic_scenes,
				action = { onAddSceneSelected() }
			)
		)
	internal val binding by viewBinding(ControllerDeviceListBinding::bind)
	private val viewModel by viewModel<DeviceListViewModel>()
	private val mainNavigationViewModel by sharedViewModel<MainNavigationViewModel>()
	private val analyticsManager by inject<AnalyticsManager>()
	private val sceneService by inject<TuyaSceneService>()
	private val appRouter by inject<AppRouter>()
	/**
	 * onStop cancels the countdown, and onStart restarts it from currentCount whenever isCounting
	 * is still true.
	 */
	private var retryTimer: CountDownTimer? = null
	private val attemptLimit = 3
	private var retryAttempts = 0
	private val timeLimit = 60_000L
	var currentCount = 0L
	var isCounting = false
	/**
	 * Two-digit zero padding, so 7 is formatted as 07.
	 */
	val COUNTDOWN_FORMAT = "%02d"
	init {
		adapter.addSection(scenesSection)
		adapter.addSection(devicesSection)
		adapter.addSection(sharedDevicesSection)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val layoutManager = GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false)
		layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			// View types that are multiples of 255, including 0, span both columns; all other
			// types take one column, so two cards share a row. Positions outside the adapter's
			// range get one column without querying the adapter.
			override fun getSpanSize(position: Int): Int =
				if (position in 0 until adapter.itemCount) {
					val viewType = adapter.getItemViewType(position)
					if (viewType % 255 == 0) {
						2
					} else {
						2 / 2
					}
				} else {
					1
				}
		}

		val spacing = 24.dpToPx().toInt()
		// The count check keeps the spacing decoration from being added a second time to a
		// RecyclerView that already has one.
		if (binding.recyclerView.itemDecorationCount == 0) {
			binding.recyclerView.addItemDecoration(
				GridSpacingItemDecoration(spacing, spacing, false)
			)
		}
		(binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
		binding.recyclerView.adapter = adapter
		binding.recyclerView.layoutManager = layoutManager

		binding.weatherIcon.imageTintList = ColorStateList.valueOf(Color.BLACK)
		binding.progressBar.indeterminateTintList = ColorStateList.valueOf(Color.BLACK)
		// The scroll view takes focus before its children and requests focus again whenever focus
		// changes, so focus stays on the container.
		with(binding.nestedScrollView) {
			descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
			isFocusable = true
			isFocusableInTouchMode = true
			setOnFocusChangeListener { view, _ -> view.requestFocusFromTouch() }
			// scrollY is scaled by 1.5 and capped at 255, then used as an alpha. At scrollY 100
			// the value is 150: background alpha 141, home name and weather fade to about 0.41,
			// and the header name rises to about 0.59. From scrollY 170 on, the swap is complete.
			setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
				val factor = if (scrollY < 0) 0.0f else scrollY * 1.5f // Amplificar el cambio
				val maxScroll = minOf(factor.toInt(), 255).toFloat()
				binding.appBarLayout.setBackgroundColor(Color.argb((maxScroll * 0.94f).toInt(), 255, 255, 255))
				// Elevation grows linearly with the same capped value, plus 1 pixel so it never
				// drops to zero.
				binding.appBarLayout.elevation = (maxScroll * 5.dpToPx()) + 1
				binding.homeNameTextView.alpha = (255 - maxScroll) / 255
				binding.weatherContainer.alpha = (255 - maxScroll) / 255
				binding.headerHomeNameTextView.alpha = (maxScroll / 255)
			})
		}

		binding.currentHomeSelector.apply {
			isClickable = true
			setOnClickListener {
				// The home picker opens only with at least two homes; missing state counts as zero
				// homes.
				if ((viewModel.state.value?.homes?.size ?: 0) > 1) {
					ChangeSelectedHomeDialog(view.context).show()
				}
			}
		}

		binding.homeSettingsButton.setOnClickListener {
			val homeEdit = viewModel.state.value?.currentHome
			// With no state yet, the size defaults to 1, so the settings screen is told this is
			// the only home.
			val isOnlyHome = (viewModel.state.value?.homes?.size ?: 1) == 1

			val screen = HomeSettingsScreen(homeEdit, null, isOnlyHome)

			analyticsManager.log(AnalyticsEvent.HomeSettingsPageView)
			parentNavigator?.push(vertical(screen))
		}

		binding.scenesButton.setOnClickListener {
			// Without a current home id, the tap does nothing.
			val homeId = viewModel.state.value?.currentHome?.id ?: return@setOnClickListener
			parentNavigator?.push(vertical(SceneListScreen(homeId)))
		}
		setupBindings()

		// The scroll content is padded down by the app bar's height plus its top margin, so the
		// first row starts below the overlaid bar. Before layout that height is not known yet, so
		// the work waits for the first layout pass, and the listener removes itself so it runs
		// only once.
		if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
			binding.nestedScrollView.setPadding(
				binding.nestedScrollView.paddingLeft,
				binding.appBarLayout.height + ((binding.appBarLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
				binding.nestedScrollView.paddingRight,
				binding.nestedScrollView.paddingBottom
			)
		} else {
			view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(
					view: View,
					left: Int,
					top: Int,
					right: Int,
					bottom: Int,
					oldLeft: Int,
					oldTop: Int,
					oldRight: Int,
					oldBottom: Int
				) {
					view.removeOnLayoutChangeListener(this)
					binding.nestedScrollView.setPadding(
						binding.nestedScrollView.paddingLeft,
						binding.appBarLayout.height + ((binding.appBarLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
						binding.nestedScrollView.paddingRight,
						binding.nestedScrollView.paddingBottom
					)
				}
			})
		}

		setupFABItems()
		binding.addButton.setOnClickListener {
			when {
				// The overlay's alpha doubles as the menu's open flag: any nonzero value,
				// including mid-fade, means a tap closes it.
				binding.overlayView.alpha != 0f -> dismissFABActionItems()
				else -> showFABActionItems()
			}
		}

		// Each tap asks for a fresh login. The counter is increased before the check, so with
		// attemptLimit 3 the fourth tap disables the button, shows the message, starts the
		// 60-second countdown and resets the counter to 0.
		binding.retryButton.setOnClickListener {
			viewModel.dispatch(DeviceList.Action.RefreshTuyaLogin)
			retryAttempts++
			if (retryAttempts > attemptLimit) {
				retryAttempts = 0
				binding.retryButton.isEnabled = false
				binding.retryMessageTextView.visibility = View.VISIBLE
				startCountDownTimer(timeLimit)

			}
		}

		binding.guestLoginButton.setOnClickListener {
			appRouter.navigateToInitialScreen(isGuestLogin = true)
		}

		binding.overlayView.setOnClickListener {
			dismissFABActionItems()
		}

		binding.pairingSearchTextView.text = ResourcesWrapper.getString(R.string.create_pairing_automatic_searching_device).uppercase()

		// Observation starts only after every observer in setupBindings is attached.
		viewModel.startObserving()
	}

	override fun onStart() {
		super.onStart()
		analyticsManager.log(AnalyticsEvent.DevicesHomePageView)
		// Homes are refreshed on every start, not only when the view is first created.
		viewModel.dispatch(DeviceList.Action.RefreshHomes)
		if (isCounting) {
			binding.retryButton.isEnabled = false
			binding.retryMessageTextView.visibility = View.VISIBLE
			startCountDownTimer(currentCount)
		}
	}

	override fun onStop() {
		super.onStop()
		// Only the timer is cancelled; isCounting stays set, so onStart can resume the countdown.
		retryTimer?.cancel()
	}

	private fun startCountDownTimer(limit: Long) {
		// isCounting is set before the timer is created, and the timer is handed this controller.
		isCounting = true
		// Ticks every second; the retry button shows the seconds left (DeviceListControllerCountDownTimer).
		retryTimer = DeviceListControllerCountDownTimer(limit, this)
		retryTimer?.start()
	}

	private fun setupBindings() {
		// Service Down banner
		viewModel.state.map { it.isTuyaLoggedIn }.observe(viewLifecycleOwner) { isTuyaLoggedIn ->
			setupServiceDownViewIfNeeded(isTuyaLoggedIn)
			// Both helpers give serviceDownView the same value: visible only when the user is
			// neither logged in nor a guest.
			setupGuestLoginViewIfNeeded(isTuyaLoggedIn)
		}

		// Loading HUD
		viewModel.state.map { it.isTuyaRefreshing }.observe(viewLifecycleOwner) { isTuyaRefreshing ->
			if (isTuyaRefreshing) {
				// The HUD is shown only while the fragment still has a context.
				context?.let { context ->
					LoadingHUD.show(context)
				}
			} else {
				LoadingHUD.hide()
			}
		}

		// Weather bar loading
		viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner) { isLoading ->
			binding.progressBar.isVisible = isLoading
			binding.weatherContainer.isVisible = !isLoading
		}

		// Current home, home settings, and navigation title
		val currentHomeData = viewModel.state.map { it.currentHome }
		// Home visibility reacts only to distinct homes. These views are also driven by the login
		// flag in setupServiceDownViewIfNeeded, so the observer that fires last decides.
		val currentHomeLiveData = currentHomeData.distinctUntilChanged()
		currentHomeLiveData.observe(viewLifecycleOwner) { home ->
			binding.homeSettingsButton.isVisible = home != null
			binding.currentHomeContainer.isVisible = home != null
		}
		// The name bindings use the undeduplicated stream, so they are rewritten on every state
		// emission that has a home.
		binding.homeNameTextView.bind.text.to(currentHomeData.filterNotNull().map { it.name }, viewLifecycleOwner)
		binding.headerHomeNameTextView.bind.text.to(currentHomeData.filterNotNull().map { it.name }, viewLifecycleOwner)

		// For each distinct non-null home, the global holder is switched to that home and told the
		// home count, then the adapter is fully rebound. The background is chosen from the home's
		// index in the homes list and is left unchanged if the home is not in the list.
		currentHomeData.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) { home ->
			CurrentTuyaHomeHolder.shiftCurrentFamily(home.id, home.homeName)
			CurrentTuyaHomeHolder.numberOfHomes = viewModel.state.value?.homes?.size ?: 0
			adapter.notifyDataSetChanged()
			viewModel.state.value?.homes?.indexOfFirst { currentHome -> currentHome.id == home.id }?.takeIf { it >= 0 }?.let {
				view?.background = getBackground(it)
			}
		}

		// Weather
		currentHomeData.map { it?.weatherInfo }.distinctUntilChanged().run {
			// A temperature of 21 shows as 21º; missing weather shows an empty string and no icon.
			binding.weatherTextView.bind.text.to(map { it?.temperature?.toString()?.plus("º") ?: "" }, viewLifecycleOwner)
			binding.weatherIcon.bind.image.to(map { it?.icon }, viewLifecycleOwner)
		}

		// Devices & Scenes
		viewModel.state.map { Pair(it.devices, it.scenes) }.observe(viewLifecycleOwner) { (devices, scenes) ->
			binding.deviceCountTextView.text = if (devices.isEmpty && scenes.isEmpty()) {
				ResourcesWrapper.getString(R.string.create_device_list_empty_message)
			} else {
				ResourcesWrapper.getString(
					R.string.create_android_device_list_device_count,
					devices.count()
				)
			}

			// xor is true when a section's current visibility differs from whether its new list
			// has items. For example, scenes going from none to two gives true even if the device
			// lists are unchanged.
			var sectionsLayoutChanged = scenesSection.isVisible xor scenes.isNotEmpty()
			sectionsLayoutChanged =
				sectionsLayoutChanged || (devicesSection.isVisible xor devices.devices.isNotEmpty())
			sectionsLayoutChanged =
				sectionsLayoutChanged || (sharedDevicesSection.isVisible xor devices.sharedDevices.isNotEmpty())


			scenesSection.isVisible = scenes.isNotEmpty()
			devicesSection.isVisible = devices.devices.isNotEmpty()
			sharedDevicesSection.isVisible = devices.sharedDevices.isNotEmpty()

			// Total re-render
			if (sectionsLayoutChanged) {
				scenesSection.replaceItemsWithoutUpdate(scenes)
				devicesSection.replaceItemsWithoutUpdate(devices.devices)
				sharedDevicesSection.replaceItemsWithoutUpdate(devices.sharedDevices)
				adapter.notifyDataSetChanged()
			} else {
				// Partial re-render
				if (scenesSection.isVisible) {
					scenesSection.updateItems(scenes)
				}

				if (devicesSection.isVisible) {
					devicesSection.updateItems(devices.devices)
				}

				if (sharedDevicesSection.isVisible) {
					sharedDevicesSection.updateItems(devices.sharedDevices)
				}
			}
		}

		// Chevron icon visibility
		viewModel.state.map { it.homes.size }.distinctUntilChanged().observe(viewLifecycleOwner) { numberOfHomes ->
			binding.homeSelectorIcon.isVisible = numberOfHomes > 1
		}

		// Show/Hide device count when fetching
		binding.deviceCountTextView.bind.isInvisible.to(viewModel.state.map { !it.devicesLoaded }.distinctUntilChanged(), viewLifecycleOwner)

		// Ask to update the home location when home changes
		viewModel.state.mapNotNull { it.requestLocation.consume() }.observe(viewLifecycleOwner) {
			showRequestLocationDialog(it)
		}

		// New Token
		viewModel.state.mapNotNull { it.token.consume() }.observe(viewLifecycleOwner) { newToken ->
			MainScope().launch {
				// The token from a GetToken request lands here and starts the scan.
				startWifiScan(newToken)
			}
		}

		// Reset state
		mainNavigationViewModel.state.map { it.isPairing }.distinctUntilChanged().observe(viewLifecycleOwner) { loading ->
			if (!loading) hideAllMessageView()
		}

		// Error
		mainNavigationViewModel.state.map { it.pairingError.consume() }.filterNotNull().observe(viewLifecycleOwner) { error ->
			hideAllMessageView()
			// Any pairing error replaces whichever banner is showing with the error banner.
			binding.pairingErrorMessage.visibility = View.VISIBLE
		}

		// Request a pairing token when pairing is launched on a compatible connection without devices
		mainNavigationViewModel.state.map { it.launchPairing.consume() }.filterNotNull().observe(viewLifecycleOwner) { launchPairing ->
			if (launchPairing) {
				// A token is requested only when compatibility is exactly true, the device list is
				// empty or the state is missing, and there is a current home.
				val isCompatible = mainNavigationViewModel.state.value?.isConnectionCompatibleWithTuya
				val noDevices = viewModel.state.value?.devices?.isEmpty ?: true
				if (isCompatible == true && noDevices) {
					viewModel.state.value?.currentHome?.let { viewModel.dispatch(DeviceList.Action.GetToken(it.id)) }
				}
			}
		}
	}

	/**
	 * If either field is missing, the early return inside the argument list makes the whole result
	 * null, so callers never get half-filled credentials.
	 */
	private fun currentWifiCredentials(): WiFiCredentials? {
		return WiFiCredentials(
			ssid = mainNavigationViewModel.state.value?.ssid ?: return null,
			password = mainNavigationViewModel.state.value?.password ?: return null
		)
	}

	private fun setupServiceDownViewIfNeeded(isTuyaLoggedIn: Boolean) {
		// Weather shows only for a logged-in user who is not a guest.
		binding.weatherContainer.visibility = if (isTuyaLoggedIn && !viewModel.isGuestLogin) View.VISIBLE else View.GONE
		binding.weatherTextView.isVisible = isTuyaLoggedIn
		binding.scenesButton.isVisible = isTuyaLoggedIn
		binding.addButton.isVisible = isTuyaLoggedIn
		binding.homeSettingsButton.isVisible = isTuyaLoggedIn
		binding.currentHomeContainer.isVisible = isTuyaLoggedIn
		binding.serviceDownView.isVisible = !(isTuyaLoggedIn || viewModel.isGuestLogin)
	}

	private fun setupGuestLoginViewIfNeeded(isTuyaLoggedIn: Boolean) {
		val isGuestLogin = viewModel.isGuestLogin
		binding.guestLoginView.isVisible = isGuestLogin
		binding.serviceDownView.isVisible = !isGuestLogin && !isTuyaLoggedIn
	}

	private fun checkPermission(context: Context, permission: String) =
		ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

	private fun showRequestLocationDialog(home: Home) {
		val context = requireContext()
		// Without fine location already granted, nothing happens and no permission is requested.
		// LocationRequested is dispatched before the dialog, whatever the user then chooses.
		if (checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
			viewModel.dispatch(DeviceList.Action.LocationRequested(home))
			AlertDialog.Builder(context).apply {
				setTitle(R.string.create_alert_update_home_location_title)
				setMessage(
					ResourcesWrapper.getString(
						R.string.create_alert_update_home_location_message,
						home.name
					)
				)
				setPositiveButton(R.string.create_action_ok) { _, _ ->
					setNewLocation(home)
				}
				setNegativeButton(R.string.create_action_cancel, null)
			}.show()
		}
	}

	/**
	 * Lint is silenced because this method is reached only from the dialog, which appears only
	 * after fine location was checked.
	 */
	@SuppressLint("MissingPermission")
	private fun setNewLocation(home: Home) {
		val context = requireContext()
		lifecycleScope.launch {
			// The callback-based last-location task is bridged into the coroutine; failure resumes
			// with null instead of throwing. A null location or an address that cannot be resolved
			// ends the flow without dispatching.
			val location = suspendCoroutine<Location?> { continuation ->
				LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener { lastLocation ->
					continuation.resume(lastLocation)
				}.addOnFailureListener {
					continuation.resume(null)
				}
			}

			val address: Address? = location?.let {
				GeocoderWrapper(context).getAddressFromLocation(it.latitude, it.longitude)
			}
			address?.let {
				viewModel.dispatch(DeviceList.Action.RefreshLocation(home, HomeAddress.fromAddress(it)))
			}
		}
	}

	private fun openDevicePanel(device: Device) {
		analyticsManager.log(AnalyticsEvent.DeviceView(device.serialNumber))
		// The panel service is looked up by its interface's class name and opened with the
		// device's serial number.
		MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name).goPanelWithCheckAndTip(requireActivity(), device.serialNumber)
	}

	/**
	 * Backgrounds cycle through five drawables looked up by name: index 0 gives home_background_1
	 * and index 6 gives home_background_2. getIdentifier returns 0 for an unknown name, which
	 * gives null.
	 */
	private fun getBackground(homeIndex: Int): Drawable? = requireContext().let { context ->
		val index = (homeIndex % 5) + 1
		val id = context.resources.getIdentifier("home_background_$index", "drawable", context.packageName)
		if (id > 0) {
			ResourcesCompat.getDrawable(context.resources, id, context.theme)
		} else {
			null
		}
	}

	private fun showMaxHomesErrorAlert() {
		AlertDialog.Builder(requireContext()).apply {
			setTitle(R.string.create_alert_max_homes_error_title)
			// The limit of 5 is passed into the message format.
			setMessage(ResourcesWrapper.getString(R.string.create_alert_max_homes_error_message, 5))
			setPositiveButton(R.string.create_action_ok, null)
		}.show()
	}

	/**
	 * The overlay is cleared before rebuilding, so calling this again does not stack duplicate
	 * sub-buttons. Each item closes the menu before running its action. Item i sits 100dp + 60dp·i
	 * above the bottom: 100, 160 and 220 dp.
	 */
	private fun setupFABItems() {
		val context = context ?: return
		binding.overlayView.removeAllViews()
		fabActionItems.forEachIndexed { i, item ->
			val fabSubItem = FABSubItemView(context).apply {
				titleText = ResourcesWrapper.getString(item.title)
				iconResource = item.icon
				setOnClickListener {
					dismissFABActionItems()
					item.action()
				}
				layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
					gravity = Gravity.BOTTOM or Gravity.START
					bottomMargin = (100.dpToPx() + (60.dpToPx() * i)).toInt()
				}
			}

			binding.overlayView.addView(fabSubItem)
		}
	}

	private fun onAddHomeSelected() {
		when {
			// The holder's limit check decides whether the new-home screen opens or the max-homes
			// alert appears.
			!CurrentTuyaHomeHolder.canAddMoreHomes() -> showMaxHomesErrorAlert()
			else -> parentNavigator?.push(vertical(HomeSettingsScreen(null, null, false)))
		}
	}

	private fun onAddDeviceSelected() {
		val home = viewModel.state.value?.currentHome ?: return
		parentNavigator?.push(vertical(PairingScreen(home.id, home.name)))
	}

	private fun onAddSceneSelected() {
		val homeId = viewModel.state.value?.currentHome?.id ?: return
		// Scene creation needs both a current home and an attached activity; otherwise it is a
		// silent no-op.
		val activity = activity ?: return
		sceneService.openAddScenePanel(activity, homeId)
	}

	private fun hideAllMessageView() {
		binding.pairingSearchMessage.visibility = View.GONE
		binding.pairingErrorMessage.visibility = View.GONE
	}

	private fun showMessageView(frame: FrameLayout) {
		hideAllMessageView()
		// The banner starts transparent and fades in over 750 ms; the listener is cleared so no
		// earlier end callback fires.
		frame.alpha = 0f
		frame.visibility = View.VISIBLE
		frame.animate().alpha(1.0f).setDuration(750).setListener(null)
	}

	/**
	 * The searching banner shows first. Without both an ssid and a password, it switches straight
	 * to the error banner and no scan runs.
	 */
	fun startWifiScan(token: String) {
		hideAllMessageView()
		showMessageView(binding.pairingSearchMessage)
		val wifiCredentials = currentWifiCredentials()
		if (wifiCredentials != null) {
			autoDetectMode(token, wifiCredentials)
		}else {
			hideAllMessageView()
			binding.pairingErrorMessage.visibility = View.VISIBLE
		}
	}

	private fun autoDetectMode(pairingToken: String, wifiCredentials: WiFiCredentials) {
		val activity = activity ?: return
		// The one-shot observer, limited by take(1), is attached before ScanWiFiAPs is dispatched
		// so the result is not missed. An available AP opens the wizard in AP mode and clears the
		// banners; otherwise EZ pairing is requested with an unknown model, and the search banner
		// stays.
		viewModel.state.mapNotNull { it.isAPAvailable.consume() }.take(1).observe(viewLifecycleOwner) { isAPAvailable ->
			if (isAPAvailable) {
				viewModel.state.value?.currentHome?.let {
					parentNavigator?.push(vertical(PairingWizardActivityScreen(it.id, it.name, PairingWizardNavigation.APWIFI, pairingToken, currentWifiCredentials())))
				}
				hideAllMessageView()
			} else {
				mainNavigationViewModel.dispatch(MainNavigation.Action.PairWifiDevice(DeviceModel.Unknown, activity, pairingToken, wifiCredentials, PairingMode.EZ))
			}
		}
		viewModel.dispatch(DeviceList.Action.ScanWiFiAPs)
	}

	/**
	 * The overlay fades in over 200 ms while the add button shrinks, then rotates 45 degrees. Each
	 * child is moved to bottom-end with a 28dp end margin, then slides up 60dp and fades in,
	 * delayed 60 ms per index: 0, 60 and 120 ms.
	 */
	private fun showFABActionItems() = with(binding) {
		overlayView.apply {
			alpha = 0f
			visibility = View.VISIBLE
			animate().setListener(null).alpha(1f).setDuration(200).start()
		}

		addButton.shrink(object : ExtendedFloatingActionButton.OnChangedCallback() {
			override fun onShrunken(extendedFab: ExtendedFloatingActionButton?) {
				addButton.animate().rotation(45f).setDuration(200)
			}
		})

		val count = overlayView.childCount

		for (i in 0 until count) {
			val view = overlayView.getChildAt(i)
			val y = 60.dpToPx()
			val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
			if (layoutParams != null) {
				layoutParams.marginEnd = 28.dpToPx().toInt()
				layoutParams.gravity = Gravity.BOTTOM or Gravity.END
				view.layoutParams = layoutParams
			}

			view.invalidate()
			view.translationY = y.toFloat()
			view.alpha = 0f
			view.animate().translationY(0f).alpha(1f).setDuration(200).setStartDelay(i * 60L)
		}
	}

	private fun dismissFABActionItems() {
		with(binding) {
			// Rotation back and the delayed extend run even when the menu is already closed; only
			// the overlay fade-out is skipped.
			addButton.animate().rotation(0f).setDuration(200)

			// The 200 ms delay matches the rotation, so the button extends after it turns back.
			viewLifecycleOwner.lifecycleScope.launch {
				delay(200)
				addButton.extend()
			}

			if (overlayView.alpha == 0f) return

			// Visibility becomes GONE only when the fade ends; alpha stays 0, which the add
			// button's toggle reads as closed.
			overlayView.animate().alpha(0f).setDuration(200).setListener(
				SimpleAnimatorListener(onAnimationEnd = { _, _ -> overlayView.visibility = View.GONE })
			)
		}
	}
}
