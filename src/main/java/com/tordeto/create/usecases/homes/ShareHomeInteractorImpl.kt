/*
 * Adds another user to a home with the given role through the remote data source and returns the
 * new SharedUser.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.domain.homes.RemoteHomeDataSource

/** Implementation of [ShareHomeInteractor]. */
class ShareHomeInteractorImpl(private val remoteHomeDataSource: RemoteHomeDataSource) : ShareHomeInteractor {

    /**
     * A null name becomes an empty string, and the country code goes before the account, unlike
     * this method's own parameter order.
     */
    override suspend fun execute(
        homeId: Long,
        account: String,
        countryCode: String,
        name: String?,
        role: HomeRole
    ) : SharedUser = remoteHomeDataSource.addHomeMember(
        homeId, countryCode, account, name.orEmpty(), role
    )
}
