/*
 * Hosts the location picker: the activity inflates its layout, and on resume it makes a
 * LocationSelectionScreen the root of the child navigator if none is there. When a screen calls
 * onLocationSelected, the activity passes the coordinates and address to the scene business
 * service found through MicroContext, then closes.
 */
package com.tordeto.create.ui.scenes.select_location

import android.os.Bundle

import com.arasthel.navigation.navigators.noAnimation
import com.arasthel.navigation.properties.childNavigator
import com.ikohs.home.R
import com.tordeto.create.domain.homes.HomeAddress
import com.tordeto.create.ui.base.BaseActivity
import com.tordeto.create.ui.main.location_selection.LocationSelectionScreen
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService

class LocationSelectionActivity: BaseActivity() {

    private val childNavigator by childNavigator(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onResume() {
        super.onResume()

        // Resetting only when no root exists means a later resume keeps the screens the user
        // already opened.
        if (!childNavigator.hasRootFragment())
            childNavigator.reset(LocationSelectionScreen(null).noAnimation())
    }

    /**
     * Event triggered when a new location is selected.
     */
    fun onLocationSelected(location: HomeAddress) {
            val iTuyaSceneBusinessService: ITuyaSceneBusinessService? = MicroContext.findServiceByInterface(
                    ITuyaSceneBusinessService::class.java.name)
            // If no service is registered, the ?. call skips saving, but the activity still
            // finishes.
            iTuyaSceneBusinessService?.saveMapData(location.longitude, location.latitude, location.locality, location.addressLine)
            finish()
    }
}
