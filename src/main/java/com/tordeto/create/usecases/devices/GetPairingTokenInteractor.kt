/*
 * Declares the suspending use case that obtains a pairing token for a home.
 */
package com.tordeto.create.usecases.devices

interface GetPairingTokenInteractor {
    suspend fun execute(homeId: Long) : String
}
