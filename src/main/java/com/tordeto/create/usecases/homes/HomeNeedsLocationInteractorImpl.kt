/*
 * A home needs a location when its address is missing or sits at exactly 0.0, 0.0 and its id, as a
 * string, is not yet in the persisted set of homes already asked.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.domain.homes.Home

/** Implementation of [HomeNeedsLocationInteractor]. */
class HomeNeedsLocationInteractorImpl(
    private val persistor: UserPersistor
): HomeNeedsLocationInteractor {

    override fun execute(home: Home) = with(home) {
        (address == null || (address!!.latitude == 0.0 && address!!.longitude == 0.0))
                && !persistor.locationRequestedForHomeIds.contains(id.toString())
    }
}
