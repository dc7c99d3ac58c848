/*
 * Contract for three suspending ways to renew the session: general refresh, soft login and Tuya
 * session.
 */
package com.tordeto.create.usecases.session

interface RefreshSessionInteractor {
    suspend fun execute()
    suspend fun refreshBySoftLogin()
    suspend fun refreshTuyaSession()

}
