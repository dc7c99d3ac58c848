// Stand-in for GoogleMap, UiSettings, Projection, CameraUpdate(Factory) and OnMapReadyCallback of
// com.google.android.gms.maps (the served AARs need Google Play services and never hand out a map
// under Robolectric). The map keeps its camera and markers in memory, and turns screen points into
// coordinates with the Web Mercator projection of 256 dp tiles.
package com.google.android.gms.maps

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate(cameraPosition)
}

class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
}

/** Screen points of a [width] x [height] map view to coordinates, for [camera] at its centre. */
class Projection internal constructor(
    private val camera: CameraPosition,
    private val width: Int,
    private val height: Int,
    private val density: Float
) {
    private val worldSize = 256.0 * density * 2.0.pow(camera.zoom.toDouble())

    fun fromScreenLocation(point: Point): LatLng {
        val sinLat = sin(camera.target.latitude.coerceIn(-85.0511, 85.0511) * PI / 180)
        val centerY = (0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI)) * worldSize
        val centerX = (camera.target.longitude + 180) / 360 * worldSize
        val x = centerX + point.x - width / 2.0
        val y = (centerY + point.y - height / 2.0).coerceIn(0.0, worldSize)
        val longitude = ((x / worldSize * 360) % 360 + 360) % 360 - 180
        val latitude = atan(sinh(PI * (1 - 2 * y / worldSize))) * 180 / PI
        return LatLng(latitude, longitude)
    }
}

class GoogleMap internal constructor() {
    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
        }
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    /** The view that shows the map (from SupportMapFragment); it sizes the projection. */
    internal var view: View? = null
    private val handler = Handler(Looper.getMainLooper())
    private val markerList = mutableListOf<Marker>()
    private var idleListener: OnCameraIdleListener? = null
    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var clickListener: OnMapClickListener? = null

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var isMyLocationEnabled = false
    val uiSettings = UiSettings()
    val projection: Projection
        get() = Projection(cameraPosition, view?.width ?: 0, view?.height ?: 0, view?.resources?.displayMetrics?.density ?: 1f)

    /** The markers on the map, oldest first (stand-in only: lets a test see what the map shows). */
    val markers: List<Marker> get() = markerList.toList()

    fun moveCamera(update: CameraUpdate) = move(update.position, OnCameraMoveStartedListener.REASON_API_ANIMATION)

    /** Moves at once, like [moveCamera]: there are no frames to animate. */
    fun animateCamera(update: CameraUpdate) = move(update.position, OnCameraMoveStartedListener.REASON_API_ANIMATION)

    fun addMarker(options: MarkerOptions): Marker? = Marker(this, options).also { markerList += it }

    internal fun removeMarker(marker: Marker) {
        markerList -= marker
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        moveStartedListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        clickListener = listener
    }

    private fun move(position: CameraPosition, reason: Int) {
        moveStartedListener?.onCameraMoveStarted(reason)
        cameraPosition = position
        handler.post { idleListener?.onCameraIdle() }
    }

    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /** Touches on the map view: a tap clicks the map, a drag pans the camera (a gesture move). */
    internal fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; lastX = event.x; lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(event.x - downX, event.y - downY) > ViewConfiguration.get(v.context).scaledTouchSlop) {
                    dragging = true
                    moveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE)
                }
                if (dragging) {
                    val center = Point((v.width / 2f + lastX - event.x).toInt(), (v.height / 2f + lastY - event.y).toInt())
                    cameraPosition = cameraPosition.copy(target = projection.fromScreenLocation(center))
                }
                lastX = event.x; lastY = event.y
            }
            MotionEvent.ACTION_UP ->
                if (dragging) idleListener?.onCameraIdle()
                else clickListener?.onMapClick(projection.fromScreenLocation(Point(event.x.toInt(), event.y.toInt())))
        }
        return true
    }
}
