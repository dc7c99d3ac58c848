/*
 * Contract for requesting a password reset for an email address in a given country.
 */
package com.tordeto.create.usecases.session

interface ResetPasswordInteractor {
    suspend fun resetPassword(email: String, country: String)
}
