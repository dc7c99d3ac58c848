/*
 * Declares the suspending contract for changing one home member's nickname and role.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.HomeRole

interface UpdateHomeMemberInteractor {
    suspend fun execute(memberId: Long, nickname: String, role: HomeRole)
}
