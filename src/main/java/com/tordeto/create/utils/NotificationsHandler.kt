/*
 * Declares an on/off switch with a suspending disable, plus a hook that receives each new token
 * string.
 */
package com.tordeto.create.utils

interface NotificationsHandler {
    fun enable()
    suspend fun disable()
    fun onNewToken(newToken: String)
}
