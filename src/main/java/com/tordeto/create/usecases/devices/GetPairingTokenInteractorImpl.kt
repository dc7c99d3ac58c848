/*
 * Gets a pairing token for a home from the pairing service and returns it unchanged.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.tuya.TuyaPairingService

/**
 * The service is a public property here, unlike the private DeviceManager in the sibling classes.
 */
class GetPairingTokenInteractorImpl(val tuyaPairingService: TuyaPairingService) :
    GetPairingTokenInteractor {

    override suspend fun execute(homeId: Long): String {
        return tuyaPairingService.getToken(homeId)
    }

}
