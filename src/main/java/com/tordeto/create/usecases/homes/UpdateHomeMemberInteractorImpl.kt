/*
 * Changes a home member by passing the member id, nickname and role unchanged to the remote home
 * data source.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.domain.homes.RemoteHomeDataSource

class UpdateHomeMemberInteractorImpl(private val remoteHomeDataSource: RemoteHomeDataSource) :
    UpdateHomeMemberInteractor {

    /**
     * Returns Unit, so callers get no updated member back from this call.
     */
    override suspend fun execute(memberId: Long, nickname: String, role: HomeRole) {
        remoteHomeDataSource.updateHomeMember(memberId, nickname, role)
    }
}
