/*
 * Contract for a suspending fetch of string maps nested under string keys.
 */
package com.tordeto.create.usecases.config

interface GetUserProfileWebSectionsInteractor {
    suspend fun execute(): Map<String, Map<String, String>>
}
