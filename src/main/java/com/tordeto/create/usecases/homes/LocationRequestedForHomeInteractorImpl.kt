/*
 * Records that a home has been asked for its location by adding its id, as a string, to the
 * persisted set that HomeNeedsLocationInteractorImpl checks.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.domain.homes.Home

/** Implementation of [LocationRequestedForHomeInteractor]. */
class LocationRequestedForHomeInteractorImpl(
    private val persistor: UserPersistor
): LocationRequestedForHomeInteractor {

    override fun execute(home: Home) {
        // Reassigning a changed copy makes the persistor's setter run, and adding an id that is
        // already there changes nothing.
        persistor.locationRequestedForHomeIds =
            persistor.locationRequestedForHomeIds.toMutableSet().apply {
                add(home.id.toString())
            }
    }
}
