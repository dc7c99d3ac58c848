// Stands in for the vendor smart-home SDK: the phone's location the SDK sends with its requests.
package com.tuya.smart.sdk

object TuyaBaseSdk {
    var longitude: String? = null
        private set
    var latitude: String? = null
        private set

    @JvmStatic
    fun setLatAndLong(latitude: String, longitude: String) {
        this.longitude = longitude
        this.latitude = latitude
    }
}
