/*
 * Contract for reading the cached profile without suspending, and for fetching or changing the
 * profile and password through suspending calls.
 */
package com.tordeto.create.domain.session

import com.tordeto.create.data.api.common.requests.ProfileInfoRequest

interface ProfileDataSource {
    fun getCurrentProfile(): UserSession?
    suspend fun fetchProfile(): UserSession
    suspend fun updateProfile(profileInfo: ProfileInfoRequest): UserSession
    suspend fun updatePassword(currentPassword: String, newPassword: String)
}
