/*
 * Builds WifiAPScanner from the Android Context and the LocationManager. LocationManagerDefinition
 * itself builds the LocationManager from that same Context type.
 */
package com.tordeto.create

import android.content.Context
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.WifiAPScanner
import org.koin.core.definition.Definition

internal val WifiAPScannerDefinition: Definition<WifiAPScanner> = {
    WifiAPScanner(
        context = get<Context>(),
        locationManager = get<LocationManager>()
    )
}
