/*
 * Contract for a suspending fetch of a list of URL strings.
 */
package com.tordeto.create.usecases.config

interface GetWebViewIgnoredURLsInteractor {
    suspend fun execute(): List<String>
}
