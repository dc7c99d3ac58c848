/*
 * Fetches the members of one home from the remote home data source and returns them as shared
 * users, with no caching or filtering.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.RemoteHomeDataSource

/** Implementation of [GetHomeMembersInteractor]. */
class GetHomeMembersInteractorImpl(private val remoteHomeDataSource: RemoteHomeDataSource) : GetHomeMembersInteractor {

    override suspend fun execute(homeId: Long): List<SharedUser> =
        remoteHomeDataSource.getHomeMembers(homeId)

}
