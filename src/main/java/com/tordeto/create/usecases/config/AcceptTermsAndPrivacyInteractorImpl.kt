/*
 * Accepts conditions through the API client, then refreshes the shared configuration data source.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.domain.config.ConfigDataSource

class AcceptTermsAndPrivacyInteractorImpl(
    private val apiClient: APIClient,
    private val configDataSource: ConfigDataSource
) : AcceptTermsAndPrivacyInteractor {
    override suspend fun accept() {
        // Sends the string "2"; if this call throws, refreshConfig never runs.
        apiClient.acceptConditions(2.toString())
        configDataSource.refreshConfig()
    }
}
