/*
 * Shares a home's device with another user account, first turning the lowercased country id into a
 * numeric code for the device manager.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.DeviceManager

/** Implementation of [ShareDeviceInteractor]. */
class ShareDeviceInteractorImpl(private val deviceManager: DeviceManager): ShareDeviceInteractor  {
    override suspend fun execute(
        homeId: Long,
        deviceId: String,
        countryId: String,
        userAccount: String,
        nickname: String?
    ) {
        // Any id not listed gets the fallback 44.
        val cc = getCountryCode(countryId.lowercase())
        deviceManager.shareDevice(homeId, deviceId, userAccount, nickname, cc)
    }

    /**
     * Matching is exact and case-sensitive, so execute lowercases first: "DE" becomes "de" and
     * maps to 49.
     */
    private fun getCountryCode(countryId: String) = when(countryId) {
        "es" -> 34
        "pt" -> 351
        "de" -> 49
        "it" -> 39
        "fr" -> 33
        "pl" -> 48
        "nl" -> 31
        else -> 44
    }
}
