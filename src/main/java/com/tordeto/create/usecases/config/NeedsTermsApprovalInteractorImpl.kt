package com.tordeto.create.usecases.config

import com.tordeto.create.domain.config.ConfigDataSource

import kotlinx.coroutines.flow.map

/**
 * Checks if the provided version needs a new Terms & Condition Approval
 *
 * Terms And Conditions needs to be approved when: conditions_version_accepted < 2
 */
class NeedsTermsApprovalInteractorImpl(
    private val configDataSource: ConfigDataSource
) : NeedsTermsApprovalInteractor {
    override fun execute() =
        configDataSource.config.map {
            checkRawVersion(it.userInfo?.conditionsVersionAccepted)
        }

    override fun checkOnce() =
        checkRawVersion(configDataSource.currentConfig?.userInfo?.conditionsVersionAccepted)

    /**
     * Checks whether the raw version string indicates that terms approval is needed.
     * Returns `true` if the version is null or is less than the latest accepted version.
     */
    private fun checkRawVersion(rawVersion: String?): Boolean =
        rawVersion?.toInt().let {
            // Null means no config, user info or version; toInt throws on non-numeric text.
            if (it == null) {
                true
            } else {
                // Must equal the version AcceptTermsAndPrivacyInteractorImpl sends: "1" needs
                // approval, "2" doesn't.
                it < 2
            }
        }
}
