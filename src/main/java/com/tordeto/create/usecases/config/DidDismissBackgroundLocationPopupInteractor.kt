/*
 * Contract for a synchronous Boolean check of whether the popup was dismissed.
 */
package com.tordeto.create.usecases.config

interface DidDismissBackgroundLocationPopupInteractor {
    fun execute(): Boolean
}
