package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.HomeRole

/** Use case for sharing a home with another user. */
interface ShareHomeInteractor {
    /**
     * name defaults to null, so callers may omit it. role is always required.
     */
    suspend fun execute(
        homeId: Long,
        account: String,
        countryCode: String,
        name: String? = null,
        role: HomeRole
    ) : SharedUser
}
