/*
 * Sets the persisted dismissal flag to true; nothing here resets it, so repeated calls leave the
 * same state.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.data.storage.UserPersistor

class DismissBackgroundLocationPopupInteractorImpl(
    private val userPersistor: UserPersistor
): DismissBackgroundLocationPopupInteractor {
    override fun execute() {
        userPersistor.didDismissBackgroundLocationPopup = true
    }
}
