package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.devices.settings.device_sharing.ShareDeviceWithUserViewModel
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.usecases.devices.ShareDeviceInteractor
import org.koin.core.definition.Definition

// The first constructor parameter keeps its default value.
internal val ShareDeviceWithUserViewModelDefinition: Definition<ShareDeviceWithUserViewModel> = {
    ShareDeviceWithUserViewModel(
        analyticsManager = get<AnalyticsManager>(),
        shareDeviceInteractor = get<ShareDeviceInteractor>(),
        getDefaultCountryInteractor = get<GetDefaultCountryInteractor>()
    )
}
