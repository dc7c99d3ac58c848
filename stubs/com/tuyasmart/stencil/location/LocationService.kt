// Stands in for the vendor stencil's location service (none is configured here): the phone's position now.
package com.tuyasmart.stencil.location

import com.tuya.smart.api.service.MicroService

abstract class LocationService : MicroService() {
    abstract fun getLocationImmediate(callback: (latitude: Double, longitude: Double) -> Unit)
}
