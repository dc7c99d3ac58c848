/*
 * Removes a home member by member id through the remote home data source; no home id is passed.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.RemoteHomeDataSource

/** Implementation of [RemoveHomeMemberInteractor]. */
class RemoveHomeMemberInteractorImpl(private val remoteHomeDataSource: RemoteHomeDataSource) : RemoveHomeMemberInteractor {

    override suspend fun execute(memberId: Long) =
        remoteHomeDataSource.removeHomeMember(memberId)
}
