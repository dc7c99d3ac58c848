/*
 * Implements the profile contract with SessionManager.currentUser as the cache and APIClient for
 * server calls. Fetching and updating both map the API response to a UserSession and store it in
 * the cache, so later getCurrentProfile calls return the latest server data.
 */
package com.tordeto.create.domain.session

import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.data.api.common.requests.ProfileInfoRequest

class ProfileDataSourceImpl(
    private val sessionManager: SessionManager,
    private val apiClient: APIClient
) : ProfileDataSource {

    override fun getCurrentProfile(): UserSession? {
        return sessionManager.currentUser
    }

    override suspend fun fetchProfile(): UserSession {
        val profileInfo = UserSession.fromResponse(apiClient.refreshProfile())
        sessionManager.currentUser = profileInfo
        return profileInfo
    }

    override suspend fun updateProfile(profileInfo: ProfileInfoRequest): UserSession {
        val updated = UserSession.fromResponse(apiClient.updateProfile(profileInfo))
        sessionManager.currentUser = updated
        return updated
    }

    override suspend fun updatePassword(currentPassword: String, newPassword: String) {
        // Fetches only when nothing is cached, because the update request must repeat the email
        // and names.
        val profileInfo = this.getCurrentProfile() ?: fetchProfile()
        val request = ProfileInfoRequest(
            email = profileInfo.email,
            firstName = profileInfo.firstName,
            lastName = profileInfo.lastName,
            currentPassword = currentPassword,
            newPassword = newPassword,
            newPasswordRepeat = newPassword
        )
        // The response is ignored, so the cached profile is not replaced here.
        apiClient.updateProfile(request)
    }
}
