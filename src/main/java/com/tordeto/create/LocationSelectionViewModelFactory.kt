/*
 * Builds a LocationSelectionViewModel whose only dependency, the geocoder wrapper, is resolved
 * from a Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.main.location_selection.LocationSelectionViewModel
import com.tordeto.create.utils.GeocoderWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored.
 */
val LocationSelectionViewModelFactory = { scope: Scope, _: DefinitionParameters ->
    LocationSelectionViewModel(geocoderWrapper = scope.get<GeocoderWrapper>())
}
