/*
 * Contract for three suspending sign-in steps that report failure by throwing: login, soft login
 * with the same credentials, and a Tuya login.
 */
package com.tordeto.create.usecases.session

interface LoginInteractor {
    @Throws(Throwable::class)
    suspend fun login(email: String, password: String, country: String)
    @Throws(Throwable::class)
    suspend fun softLogin(email: String, password: String, country: String)
    @Throws(Throwable::class)
    suspend fun tuyaLogin()
}
