/*
 * Picks the recipes country from the session country and the remote config's supported and
 * redirected country data; guest login comes straight from the session.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.domain.session.SessionManager

import kotlinx.coroutines.runBlocking

class GetRecipesCountryInteractorImpl(
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig
) : GetRecipesCountryInteractor {

    override fun execute(): String {
        // A missing session country falls back to "uk"; the lowercased code is the key checked
        // below.
        val sessionCountry = sessionManager.getCountryCode()?.lowercase() ?: "uk"
        // runBlocking blocks the caller until each remote config read finishes, as execute does
        // not suspend.
        val supportedCountries = runBlocking { remoteConfig.getBlogSupportedCountries() }
        val redirectedCountry = runBlocking {
            remoteConfig.getBlogRedirectedCountries()[sessionCountry]
        }

        // Example: session "FR" becomes "fr"; if it is unsupported, the redirect entry for "fr" is
        // used, else "uk".
        return if (supportedCountries.contains(sessionCountry)) {
            sessionCountry
        } else {
            redirectedCountry ?: "uk"
        }
    }

    override fun isGuestLogin() = sessionManager.isGuestLogin()
}
