/*
 * Supplies PairWithWifiDeviceInteractor as its Impl built over the TuyaPairingService, the same
 * service type that the BLE pairing and pairing token interactors receive.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.tuya.TuyaPairingService
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractorImpl
import org.koin.core.definition.Definition

internal val PairWithWifiDeviceInteractorDefinition: Definition<PairWithWifiDeviceInteractor> = {
    PairWithWifiDeviceInteractorImpl(
        tuyaPairingService = get<TuyaPairingService>()
    )
}
