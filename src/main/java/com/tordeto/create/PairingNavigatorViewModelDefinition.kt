/*
 * Builds PairingNavigatorViewModel from two caller-supplied parameters plus three dependencies
 * resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.ble.BluetoothHelper
import org.koin.core.definition.Definition

/**
 * The caller must pass the home id first and the name second. The id is read as any Number and
 * widened with toLong, so an Int 42 becomes 42L.
 */
@Suppress("MaxLineLength")
internal val PairingNavigatorViewModelDefinition: Definition<PairingNavigatorViewModel> =
    { homeIdAndName ->
        val (homeId: Number, homeName: String) = homeIdAndName
        PairingNavigatorViewModel(
            homeId = homeId.toLong(),
            homeName = homeName,
            analyticsManager = get<AnalyticsManager>(),
            bluetoothHelper = get<BluetoothHelper>(),
            locationManager = get<LocationManager>()
        )
    }
