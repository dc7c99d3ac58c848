/*
 * Builds LocationManagerImpl from the Android Context in the scope. WifiAPScannerDefinition and
 * PairingNavigatorViewModelDefinition both resolve the result by the LocationManager type.
 */
package com.tordeto.create

import android.content.Context
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.LocationManagerImpl
import org.koin.core.definition.Definition

internal val LocationManagerDefinition: Definition<LocationManager> = {
    LocationManagerImpl(context = get<Context>())
}
