/*
 * Use-case contract for changing the password given the current one.
 */
package com.tordeto.create.usecases.session

interface UpdatePasswordInteractor {
    suspend fun execute(currentPassword: String, newPassword: String)
}
