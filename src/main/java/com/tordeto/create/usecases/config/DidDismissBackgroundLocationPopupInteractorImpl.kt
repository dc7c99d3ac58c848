/*
 * Reads the persisted dismissal flag from UserPersistor on each call, without caching it.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.data.storage.UserPersistor

class DidDismissBackgroundLocationPopupInteractorImpl(
    private val userPersistor: UserPersistor
): DidDismissBackgroundLocationPopupInteractor {
    override fun execute(): Boolean {
        return userPersistor.didDismissBackgroundLocationPopup
    }
}
