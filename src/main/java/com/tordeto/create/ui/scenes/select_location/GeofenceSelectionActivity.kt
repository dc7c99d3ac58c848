/*
 * Lets the user pick a geofence centre and radius on a Google map and returns them to the calling
 * activity as result extras. The camera target is the centre, and the radius comes from turning
 * the on-screen width of a fixed overlay into meters through the map projection. Search text goes
 * to LocationSelectionViewModel, whose suggestions fill a RecyclerView; choosing one moves the
 * camera through the observed state. mapView stays null until getMapAsync delivers the map, so
 * each map action checks it first. One CancellationTokenSource serves every current-location
 * lookup and is cancelled in onDestroy.
 */
package com.tordeto.create.ui.scenes.select_location

import android.animation.Animator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ActivityGeofenceSelectionBinding
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.main.location_selection.LocationSelection
import com.tordeto.create.ui.main.location_selection.LocationSelectionAddressAdapter
import com.tordeto.create.ui.main.location_selection.LocationSelectionViewModel
import com.tordeto.create.utils.GeocoderWrapper
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.OffsetDividerItemDecoration
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBindingActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.ldralighieri.corbind.appcompat.queryTextChangeEvents
import kotlin.math.roundToInt

class GeofenceSelectionActivity : AppCompatActivity(R.layout.activity_geofence_selection) {

    private val geocoderWrapper: GeocoderWrapper by inject()
    private val locationManager: LocationManager by inject()

    /**
     * The binding looks up rootView in the layout given to the AppCompatActivity constructor,
     * which is set during super.onCreate, so onCreate calls super before touching the binding.
     */
    private val binding by viewBindingActivity<GeofenceSelectionActivity, ActivityGeofenceSelectionBinding> {
        ActivityGeofenceSelectionBinding.bind(findViewById(R.id.rootView))
    }
    private val viewModel by viewModel<LocationSelectionViewModel>()
    /**
     * Picking a suggestion only dispatches it; the camera moves later, when the selectedAddress
     * observer in setupBindings sees the new state.
     */
    private val adapter = LocationSelectionAddressAdapter {
        viewModel.dispatch(LocationSelection.Action.AddressSelected(it))
        binding.searchView.clearFocus()
        hideResultsView()
    }

    /**
     * Taken from the "location" extra; the as? cast leaves it null when the extra is missing or is
     * not a LatLng.
     */
    private var initialLocation: LatLng? = null
    private var mapView: GoogleMap? = null
    /**
     * Guards showResultsView and hideResultsView, so repeated focus events do not restart a fade
     * already in progress.
     */
    private var areResultsVisible = false

    private val cancellationTokenSource = CancellationTokenSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with (binding.toolBar) {
            val materialShapeDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize { relativeCornerSize -> relativeCornerSize.height() / 2 }
            )
            with (materialShapeDrawable) {
                shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
                fillColor = ColorStateList.valueOf(Color.WHITE)
                elevation = 8f
            }
            background = materialShapeDrawable
        }
        initialLocation = intent.getParcelableExtra<Parcelable>("location") as? LatLng
        with (binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                OffsetDividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    com.tuya.ota.R.color.gray,
                    24
                )
            )
            adapter = this@GeofenceSelectionActivity.adapter
        }
        setupMap()
        setupUserInteractions()
        setupBindings()
    }

    override fun onDestroy() {
        // Cancelling stops pending current-location lookups that would otherwise try to move the
        // camera after the activity is gone.
        cancellationTokenSource.cancel()
        super.onDestroy()
    }

    private fun setupUserInteractions() {
        with (binding) {
            searchView.apply {
                setOnQueryTextFocusChangeListener { _, hasFocus ->
                    if (hasFocus) showResultsView()
                }
                // The lambda runs for each query text event while the lifecycle is at least
                // CREATED; for example "ab" is sent as an empty query and "abc" is sent unchanged.
                lifecycleScope.launchWhenCreated {
                    queryTextChangeEvents {
                        // Queries of two characters or fewer are sent as empty
                        val query = if (it.queryText.length > 2) it.queryText.toString() else ""
                        viewModel.dispatch(LocationSelection.Action.QueryChanged(query))
                    }
                }
            }
            with (recyclerView) {
                layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
                // onCreate has already added the divider to the same RecyclerView, so this check
                // stops a second divider from being stacked on it.
                if (itemDecorationCount == 0) addItemDecoration(
                    OffsetDividerItemDecoration(
                        recyclerView.context,
                        RecyclerView.VERTICAL,
                        com.tuya.ota.R.color.gray,
                        24
                    )
                )
                adapter = this@GeofenceSelectionActivity.adapter
            }
            centerCurrentLocationButton.setOnClickListener {
                // If the lookup returns null or the map is not ready yet, the camera stays where
                // it is.
                lifecycleScope.launch {
                    locationManager
                        .getCurrentLocation(cancellationTokenSource.token)
                        ?.let {
                            mapView?.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16f)
                            )
                        }
                }
            }
            updateLocationButton.setOnClickListener { onLocationSelected() }
        }
    }

    private fun onLocationSelected() {
        lifecycleScope.launch {
            // Before the map is ready the tap does nothing and the activity stays open.
            val currentMapView = mapView ?: return@launch
            val target = currentMapView.cameraPosition.target
            val bundle = bundleOf(
                "lat" to target.latitude,
                "lng" to target.longitude
            )
            // The "radius" extra is left out when no map is available to measure.
            getRadius()?.let {
                bundle.putInt("radius", it)
            }
            geocoderWrapper.getAddressFromLocation(
                target.latitude,
                target.longitude
            )?.let {
                // Missing parts are dropped before joining: a thoroughfare with a null locality
                // gives just the thoroughfare, and if both are null an empty string is still
                // stored.
                bundle.putString(
                    "address",
                    listOfNotNull(
                        it.thoroughfare,
                        it.locality
                    ).joinToString(", ")
                )
            }
            val intent = Intent().apply {
                // The result code is the caller's own "resultCode" extra, 0 if absent; setResult
                // here is the activity's method, with the intent passed as this.
                val resultCode = this@GeofenceSelectionActivity.intent.getIntExtra("resultCode", 0)
                putExtras(bundle)
                setResult(resultCode, this)
            }
            // finish runs only after the reverse geocoding above has returned, so the result
            // always holds the address lookup outcome.
            finish()
        }
    }

    private fun setupBindings() {
        // distinctUntilChanged keeps the adapter from being reset when other state fields change.
        viewModel.state.map { it.suggestions }
            .distinctUntilChanged()
            .observe(this, adapter::setItems)
        // filterNotNull stops a cleared selection from moving the camera.
        viewModel.state.map { it.selectedAddress }
            .distinctUntilChanged()
            .filterNotNull()
            .observe(this) {
                mapView?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.latitude, it.longitude),
                        16f
                    )
                )
            }
    }

    private fun setupMap() {
        ((supportFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)
            ?: SupportMapFragment.newInstance().let {
                supportFragmentManager.beginTransaction().replace(R.id.mapFragment, it).commit()
                it
            }).getMapAsync { googleMap ->
                mapView = googleMap
                val location = initialLocation
                // The passed-in location wins; the device location is tried only with location
                // permission, and without either the map keeps its default camera.
                if (location != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
                } else if (locationManager.hasLocationPermissions) {
                    lifecycleScope.launch {
                        locationManager
                            .getCurrentLocation(cancellationTokenSource.token)
                            ?.let {
                                googleMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 16f)
                                )
                            }
                    }
                }
                // Without location permission the centre-on-me button is hidden, since its lookup
                // would not succeed.
                binding.centerCurrentLocationButton.isVisible = locationManager.hasLocationPermissions
                // Each time the camera stops, the radius label is recomputed, the overlays return
                // and the centre is reverse-geocoded into the search view.
                googleMap.setOnCameraIdleListener {
                    googleMap.cameraPosition.target.let { target ->
                        val radius = getRadius() ?: 0
                        binding.geofenceLocationTextView.text = ResourcesWrapper.getString(
                            R.string.create_scenes_geofencing_radius,
                            radius
                        )
                        binding.mapOverlays.isVisible = true
                        lifecycleScope.launch {
                            geocoderWrapper.getAddressFromLocation(
                                target.latitude,
                                target.longitude
                            )?.also {
                                listOfNotNull(
                                    it.thoroughfare,
                                    it.locality
                                ).joinToString(", ").let {
                                    // A blank address leaves the current query text alone.
                                    if (it.isNotBlank()) {
                                        binding.searchView.setQuery(it, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    private fun showResultsView() {
        if (areResultsVisible) return
        areResultsVisible = true
        binding.recyclerView.apply {
            isVisible = true
            // Starting from alpha 0 fades the list in over 200 ms; setListener(null) drops the
            // listener from an earlier fade-out, so when start() cancels that fade it cannot hide
            // the list again.
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null)
                .start()
        }
        // The map overlays are hidden while the results cover the map.
        binding.mapOverlays.isVisible = false
    }

    private fun hideResultsView() {
        if (!areResultsVisible) return
        areResultsVisible = false
        binding.recyclerView
            .animate()
            .alpha(0f)
            .setDuration(200)
            .setListener(object : Animator.AnimatorListener {
                // The list is hidden and the overlays come back only after the fade ends, and the
                // listener removes itself so the next animation on this view does not run it.
                override fun onAnimationEnd(animator: Animator) {
                    binding.recyclerView.isVisible = false
                    animator.removeListener(this)
                    binding.mapOverlays.isVisible = true
                }

                // A cancelled fade-out leaves visibility untouched, so a fade-in that interrupts
                // it keeps the list on screen.
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
                override fun onAnimationStart(animation: Animator) { }
            })
            .start()
    }

    // Distance in meters between the map centre and the edge of the radius overlay
    private fun getRadius(): Int? {
        // Returns null until the map has been delivered.
        val currentMapView = mapView ?: return null
        // The overlay is centred on the map view, so its left edge is half its width to the left
        // of the centre: on a 1080 px wide map with a 600 px overlay, the centre x is 540 and the
        // edge x is 240.
        Point(binding.mapFragment.width / 2, binding.mapFragment.height / 2).let {
            val meterCenter = it
            val meterEdge = Point((it.x - binding.geofenceLocationRadius.width / 2), it.y)
            val geoCenter = currentMapView.projection.fromScreenLocation(meterCenter)
            val geoEdge = currentMapView.projection.fromScreenLocation(meterEdge)
            // Location.distanceBetween writes the distance in meters into the first array slot,
            // which is then rounded to the nearest whole meter.
            return FloatArray(1).also {
                Location.distanceBetween(
                    geoEdge.latitude,
                    geoEdge.longitude,
                    geoCenter.latitude,
                    geoCenter.longitude,
                    it
                )
            }[0].roundToInt()
        }
    }

    override fun onBackPressed() {
        // Back returns result code 0 with no data, unlike the chosen result code used in
        // onLocationSelected.
        setResult(0)
        super.onBackPressed()
    }
}
