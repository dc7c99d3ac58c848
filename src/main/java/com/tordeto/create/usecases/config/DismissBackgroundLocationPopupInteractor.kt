/*
 * Contract for a synchronous action that marks the popup as dismissed.
 */
package com.tordeto.create.usecases.config

interface DismissBackgroundLocationPopupInteractor {
    fun execute()
}
