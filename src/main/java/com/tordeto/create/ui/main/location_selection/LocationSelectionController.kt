/*
 * Lets the user pick an address on a Google map by tapping the map, searching by text, or jumping
 * to the device's current location, and then hands the chosen address back to the host. The
 * fragment forwards user choices to LocationSelectionViewModel as actions and reacts to its state:
 * suggestion lists fill the results adapter, and the selected address drives the map marker and
 * the sliding bottom card. The map is loaded asynchronously, so mapView stays null until
 * getMapAsync calls back, and the selection bindings are only attached inside that callback.
 * Device location lookups share one CancellationTokenSource, which is renewed when the view is
 * created and cancelled when it is destroyed. The areResultsVisible flag gates showing and hiding
 * the search list and lets back navigation unwind in stages.
 */
package com.tordeto.create.ui.main.location_selection

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerLocationSelectionBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.scenes.select_location.LocationSelectionActivity
import com.tordeto.create.utils.GeocoderWrapper
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.OffsetDividerItemDecoration
import com.tordeto.create.utils.roundTo
import com.tordeto.create.utils.setListener
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.ldralighieri.corbind.appcompat.queryTextChangeEvents

@RegisterScreen(LocationSelectionScreen::class)
class LocationSelectionController : BaseFragment(R.layout.controller_location_selection) {

    /**
     * A var because onViewCreated replaces it; a cancelled source cannot be reused, so each new
     * view gets a fresh one, and every lookup reads the current token at call time.
     */
    private var cancellationTokenSource: CancellationTokenSource = CancellationTokenSource()
    private val geocoderWrapper: GeocoderWrapper by inject()
    private val locationManager: LocationManager by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val viewModel: LocationSelectionViewModel by viewModel()
    /**
     * Comes from the screen arguments; when set, it takes precedence over the device location for
     * the first camera move and is reverse-geocoded into the initial selection.
     */
    internal var lastLocation: HomeAddress? = null

    private val binding by viewBinding { ControllerLocationSelectionBinding.bind(it) }

    /**
     * Guards showResultsView and hideResultsView so repeated calls neither restart their fade
     * animations nor log the analytics event twice; goBack also reads it.
     */
    private var areResultsVisible = false
    /**
     * Null until getMapAsync calls back, so camera moves and marker additions made before then are
     * skipped by the safe calls.
     */
    private var mapView: GoogleMap? = null
    private var selectedAddressMarker: Marker? = null
    /**
     * Picking a suggestion selects it, drops search focus, closes the list and zooms the map onto
     * the address at MAX_MAP_ZOOM.
     */
    private val adapter = LocationSelectionAddressAdapter { address ->
        viewModel.dispatch(LocationSelection.Action.AddressSelected(address))
        binding.searchView.clearFocus()

        hideResultsView()

        mapView?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(address.latitude, address.longitude),
                MAX_MAP_ZOOM
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancels lookups still running for an earlier view of this fragment instance before a new
        // source is installed for this view.
        cancellationTokenSource.cancel()
        cancellationTokenSource = CancellationTokenSource()
        // The cast throws ClassCastException if the converter returns a screen of another type.
        val screen =
            FragmentConverter(LocationSelectionScreen::class.java, javaClass).getScreen(this)
                    as LocationSelectionScreen
        lastLocation = screen.lastLocation

        // The corner size is half the bounds height, so the toolbar background is a pill at any
        // height; for example, a 56 px tall toolbar gets 28 px corners. The compat mode makes the
        // drawable render its own shadow rather than depend on platform elevation.
        val roundedShadow =
            MaterialShapeDrawable(
                ShapeAppearanceModel()
                    .withCornerSize { (it.height() / 2) })
                .apply {
                    setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
                    fillColor = ColorStateList.valueOf(Color.WHITE)
                    elevation = 8f
                }

        binding.toolBar.background = roundedShadow

        // setupMap only starts the asynchronous map load; the listeners that need the map are
        // attached later, in its callback.
        setupMap()
        setupBindings()
        setupUserInteractions()

        // hide the bottom container at the beginning to animate it on first show
        view.post {
            // Posting defers the hide until after the pending layout pass, so the card already has
            // a measured height when the selection observer slides it in from below.
            binding.locationBottomContainer.isVisible = false
        }
    }

    override fun onDestroyView() {
        // Ends any lookup still in flight together with the view, so its result does not arrive
        // after the binding is gone.
        cancellationTokenSource.cancel()
        super.onDestroyView()
    }

    /**
     * Reusing a SupportMapFragment that is already attached, for example after view recreation,
     * avoids stacking a second map in the same container.
     */
    private fun setupMap() {
        // Reuse the existing map fragment or add a new one
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment
                ?: SupportMapFragment.newInstance()
                    .also {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.mapFragment, it)
                            .commit()
                    }

        mapFragment.getMapAsync { googleMap ->
            mapView = googleMap
            // permissions
            if (locationManager.hasLocationPermissions) {
                // The my-location layer is only turned on with permission, since the Maps SDK
                // throws SecurityException otherwise. Its built-in button is disabled because the
                // layout provides myLocationButton.
                googleMap.isMyLocationEnabled = true
                googleMap.uiSettings.isMyLocationButtonEnabled = false
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Picks the first camera target: lastLocation if present, otherwise the device
                // location when permission is held, otherwise null. With null the camera stays
                // where it is and nothing is selected.
                val currentLatLng = lastLocation
                    ?.let { LatLng(it.latitude, it.longitude) }
                    ?: if (locationManager.hasLocationPermissions) {
                        getCurrentLocation()
                            ?.let { LatLng(it.latitude, it.longitude) }
                    } else {
                        null
                    }

                if (currentLatLng != null) {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.fromLatLngZoom(currentLatLng, MAX_MAP_ZOOM)
                        )
                    )
                    viewModel.dispatch(
                        LocationSelection.Action.OnCoordinatesSelected(
                            currentLatLng.latitude, currentLatLng.longitude
                        )
                    )
                }
            }

            // A tap selects the tapped coordinates and centres the map on them.
            googleMap.setOnMapClickListener {
                viewModel.dispatch(
                    LocationSelection.Action.OnCoordinatesSelected(
                        it.latitude, it.longitude
                    )
                )

                googleMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(it, MAX_MAP_ZOOM)
                    )
                )
            }

            googleMap.setOnCameraMoveStartedListener {
                // Only user drag gestures clear the selection. Camera moves started by
                // animateCamera report another reason, so they do not wipe the selection that
                // triggered them.
                if (it != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) return@setOnCameraMoveStartedListener
                viewModel.dispatch(LocationSelection.Action.AddressSelected(null))
            }

            // On every idle, a fresh device location is requested and compared with the camera
            // target after both coordinates pass through roundTo(6). A match shows the filled
            // icon; no location or a mismatch shows the outline icon.
            googleMap.setOnCameraIdleListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    val currentLocation = getCurrentLocation()
                        ?.let { LatLng(it.latitude, it.longitude) }
                    val cameraTarget = googleMap.cameraPosition.target

                    val icon = if (currentLocation != null &&
                        currentLocation.latitude.roundTo(6) == cameraTarget.latitude.roundTo(6) &&
                        currentLocation.longitude.roundTo(6) == cameraTarget.longitude.roundTo(6)
                    ) {
                        R.drawable.ic_location_fill
                    } else {
                        R.drawable.ic_location
                    }

                    binding.myLocationButton.setImageResource(icon)
                }
            }

            // Attached here because the selection observer adds markers through mapView, which has
            // only just been assigned.
            setupMapBindings()
        }
    }

    /**
     * Shared helper for lookups that must stop with the view, because it passes the current
     * source's token.
     */
    internal suspend fun getCurrentLocation() =
        locationManager.getCurrentLocation(cancellationTokenSource.token)

    private fun setupUserInteractions() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Focusing the field reopens the list only when a query has already been typed.
            binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus && binding.searchView.query.isNotBlank()) {
                    showResultsView()
                }
            }

            binding.searchView.queryTextChangeEvents {
                // Queries of one or two characters are sent as an empty string: "ma" dispatches
                // "", while "mad" dispatches "mad". Every change, including these, opens the
                // results view.
                val query = if (it.queryText.length > 2) it.queryText.toString() else ""
                viewModel.dispatch(LocationSelection.Action.QueryChanged(query))
                showResultsView()
            }

            // When opened with a previous location, that location is reverse-geocoded into the
            // initial selection, so the marker and card appear without user action. A null
            // geocoding result leaves nothing selected.
            lastLocation?.let { location ->
                geocoderWrapper.getAddressFromLocation(
                    location.latitude, location.longitude
                )?.let { address ->
                    viewModel.dispatch(LocationSelection.Action.AddressSelected(address))
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                OffsetDividerItemDecoration(
                    context = context,
                    orientation = DividerItemDecoration.VERTICAL,
                    dividerColor = com.tuya.ota.R.color.gray,
                    offset = 24
                )
            )
            adapter = this@LocationSelectionController.adapter
        }

        // Selects the address of the device's current location. If the location lookup or the
        // geocoding returns null, nothing changes.
        binding.useSelectedLocationButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                getCurrentLocation()?.let {
                    geocoderWrapper.getAddressFromLocation(it.latitude, it.longitude)
                }?.let { address ->
                    viewModel.dispatch(LocationSelection.Action.AddressSelected(address))
                }
            }
        }

        binding.updateLocationButton.setOnClickListener {
            // Only update the location if one selected
            viewModel.state.value?.selectedAddress?.let {
                // Converts the selected address to a HomeAddress. A LocationSelectionActivity host
                // receives it directly; with any other host, the navigator is popped with a
                // LocationSelectionResult.
                HomeAddress.fromAddress(it)
            }?.let {
                (activity as? LocationSelectionActivity)?.onLocationSelected(it)
                    ?: parentNavigator?.popWithResult(LocationSelectionResult(selectedAddress = it))
            }
        }

        binding.myLocationButton.setOnClickListener {
            // Escalates in order: ask for the fine-location permission, then ask the system to
            // turn location on, and only then move to the current location. The two dialogs resume
            // through the launchers declared below.
            when {
                !locationManager.hasLocationPermissions -> {
                    requestLocationPermissionLauncher.launch(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
                !locationManager.isLocationEnabled -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        when (val result = locationManager.enableLocation()) {
                            is LocationManager.EnableLocationResult.OK -> {
                                showCurrentLocationOnMap()
                            }
                            is LocationManager.EnableLocationResult.NeedsResolution -> {
                                locationSettingLauncher.launch(
                                    IntentSenderRequest.Builder(result.resolution).build()
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                else -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        showCurrentLocationOnMap()
                    }
                }
            }
        }
    }

    private fun setupBindings() {
        // distinctUntilChanged keeps the adapter from being reset when a state change leaves the
        // suggestions equal.
        viewModel.state
            .map { it.suggestions }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                adapter.setItems(it)
            }
    }

    private fun setupMapBindings() {
        // Each new selection first removes the previous marker, so at most one selection marker is
        // on the map. A null selection slides the card down over 200 ms and hides it once that
        // ends.
        viewModel.state
            .map { it.selectedAddress }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { selectedAddress ->
                selectedAddressMarker?.remove()
                selectedAddressMarker = null
                selectedAddress?.let { address ->
                    val markerOptions = MarkerOptions()
                        .position(LatLng(address.latitude, address.longitude))
                        .title(address.thoroughfare)
                        .icon(
                            bitmapDescriptorFromVector(
                                requireContext(), R.drawable.ic_marker
                            )
                        )
                        .snippet(address.locality)
                    selectedAddressMarker = mapView?.addMarker(markerOptions)

                    // listOfNotNull drops missing parts, and joinToString separates the rest with
                    // ", ". For example, thoroughfare "Main St" with a null subThoroughfare shows
                    // just "Main St".
                    binding.selectedAddressLine1TextView.text = listOfNotNull(
                        address.thoroughfare, address.subThoroughfare
                    ).joinToString()

                    binding.selectedAddressLine2TextView.text = listOfNotNull(
                        address.locality, address.postalCode
                    ).joinToString()
                    binding.selectedAddressLine3TextView.text = address.countryName

                    val bottomContainer = binding.locationBottomContainer
                    // Starts the card one full height below its resting place and slides it up to
                    // 0 over 200 ms, making it visible as the animation begins.
                    bottomContainer
                        .translationY = bottomContainer.height.toFloat()
                    bottomContainer
                        .animate()
                        .translationY(0f)
                        .withStartAction {
                            bottomContainer.isVisible = true
                        }
                        .setDuration(200)
                        .start()
                } ?: with(binding.locationBottomContainer) {
                    animate()
                        .translationY(height.toFloat())
                        .setDuration(200)
                        .withEndAction { isVisible = false }
                        .start()
                }
            }
    }

    /**
     * BitmapDescriptorFactory takes bitmaps, so the vector is rasterised at its intrinsic size
     * onto an ARGB_8888 bitmap. The method returns null if the drawable cannot be loaded.
     */
    private fun bitmapDescriptorFromVector(context: Context, @DrawableRes id: Int): BitmapDescriptor? {
        val vectorDrawable: Drawable = ContextCompat.getDrawable(context, id) ?: return null
        vectorDrawable.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Fades the list in from alpha 0; passing animated = false uses a 0 ms duration.
     * setListener(null) clears any end listener left on the shared ViewPropertyAnimator by an
     * interrupted hide, which would otherwise hide the list after it has faded in. While the list
     * shows, the location buttons and the bottom card are hidden, and each opening logs
     * OpenLocationAutocomplete.
     */
    internal fun showResultsView(animated: Boolean = true) {
        if (areResultsVisible) return
        areResultsVisible = true

        binding.recyclerView.apply {
            alpha = 0f
            isVisible = true
            animate()
                .alpha(1f)
                .setDuration(if (animated) 200 else 0)
                .setListener(null)
                .start()
        }

        with(binding) {
            useSelectedLocationButton.isGone = true
            myLocationButton.isGone = true
            locationBottomContainer.isGone = true
        }

        analyticsManager.log(AnalyticsEvent.OpenLocationAutocomplete)
    }

    private fun hideResultsView(animated: Boolean = true) {
        if (!areResultsVisible) return
        areResultsVisible = false

        // The end callback hides the list and detaches itself, so a later fade-in is not followed
        // by a hide.
        binding.recyclerView.animate()
            .alpha(0f)
            .setDuration(if (animated) 200 else 0)
            .setListener(
                onEnd = { listener, animator ->
                    binding.recyclerView.isVisible = false
                    animator.removeListener(listener)
                }
            )
            .start()

        with(binding) {
            useSelectedLocationButton.isVisible = true
            myLocationButton.isVisible = true
            // The card returns only if an address is still selected.
            locationBottomContainer.isVisible = viewModel.state.value?.selectedAddress != null
        }
    }

    /**
     * Used after a permission grant when location is off. OK moves to the current location,
     * NeedsResolution opens the system settings dialog, and any other result does nothing.
     */
    private fun enableLocationSetting() {
        lifecycleScope.launch {
            when (val result = locationManager.enableLocation()) {
                is LocationManager.EnableLocationResult.OK -> {
                    showCurrentLocationOnMap()
                }
                is LocationManager.EnableLocationResult.NeedsResolution -> {
                    locationSettingLauncher.launch(
                        IntentSenderRequest.Builder(result.resolution).build()
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Registered in a property initializer, that is, during construction, because
     * registerForActivityResult must be called before the fragment reaches CREATED.
     */
    private val requestLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                mapView?.let {
                    it.isMyLocationEnabled = true
                    it.uiSettings.isMyLocationButtonEnabled = false
                }
            }
            // If permission is granted but location is off, the enable flow runs. In every other
            // case, including denial, a move to the current location is attempted; it does nothing
            // when the lookup returns null.
            if (isGranted && !locationManager.isLocationEnabled) {
                enableLocationSetting()
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    showCurrentLocationOnMap()
                }
            }
        }

    private val locationSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            viewLifecycleOwner.lifecycleScope.launch {
                showCurrentLocationOnMap()
            }
        }

    /**
     * Selects the device coordinates and centres the map on them; a null location leaves both the
     * selection and the camera unchanged.
     */
    private suspend fun showCurrentLocationOnMap() {
        locationManager.getCurrentLocation(cancellationTokenSource.token)
            ?.let { location ->
                viewModel.dispatch(
                    LocationSelection.Action.OnCoordinatesSelected(
                        location.latitude, location.longitude
                    )
                )
                mapView?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                            LatLng(location.latitude, location.longitude),
                            MAX_MAP_ZOOM
                        )
                    )
                )
            }
    }

    override fun goBack() {
        // Back unwinds in stages: first the results list closes without animation, then the
        // selection is cleared (the observer slides the card away), and only then does normal back
        // navigation happen.
        when {
            areResultsVisible -> hideResultsView(animated = false)
            viewModel.state.value?.selectedAddress != null -> {
                viewModel.dispatch(LocationSelection.Action.AddressSelected(null))
            }
            else -> super.goBack()
        }
    }

    companion object {
        /**
         * The zoom level used for every camera move on this screen.
         */
        private const val MAX_MAP_ZOOM = 18f
    }
}
