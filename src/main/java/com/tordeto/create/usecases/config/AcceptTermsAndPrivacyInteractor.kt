/*
 * Contract for one suspending accept call, which may throw any Throwable.
 */
package com.tordeto.create.usecases.config

interface AcceptTermsAndPrivacyInteractor {
    @Throws(Throwable::class)
    suspend fun accept()
}
