/*
 * Shows device settings through a child navigator: onCreate sets the layout, and each onResume
 * reads the device id extra, leaving the navigator empty when it is absent.
 */
package com.tordeto.create.ui.devices.settings

import android.os.Bundle
import com.arasthel.navigation.navigators.noAnimation
import com.arasthel.navigation.properties.childNavigator
import com.ikohs.home.R
import com.tordeto.create.ui.base.BaseActivity

class DeviceSettingsActivity : BaseActivity() {

    private val childNavigator by childNavigator(this, R.id.nav_host_fragment)

    companion object {
        const val DEVICE_ID = "device_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_settings)
    }

    override fun onResume() {
        super.onResume()
        val deviceId = intent.getStringExtra(DEVICE_ID) ?: return

        // An existing root is kept, so resuming does not wipe the back stack.
        if(!childNavigator.hasRootFragment()) {
            childNavigator.reset(DeviceSettingsScreen(deviceId).noAnimation())
        }
    }
}
