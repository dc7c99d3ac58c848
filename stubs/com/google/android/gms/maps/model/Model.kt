// Stand-in for the model classes of com.google.android.gms.maps (play-services-maps; the served AARs
// need Google Play services on the device and never hand out a map under Robolectric).
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.Parcelable
import com.google.android.gms.maps.GoogleMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLng(val latitude: Double, val longitude: Double) : Parcelable

data class CameraPosition(val target: LatLng, val zoom: Float) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)
    }
}

/** A marker image. */
class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

/** A marker on [map], made by GoogleMap.addMarker; [remove] takes it off the map. */
class Marker internal constructor(private val map: GoogleMap, val options: MarkerOptions) {
    fun remove() {
        map.removeMarker(this)
    }
}
