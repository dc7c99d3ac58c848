// Stand-in for the scene bundle's use case (absent from the repo): when the user last declined to
// set the home's location (and whether the prompt may offer the settings), and recording a
// decline or a new prompt cycle.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.FamilySettingRepository
import kotlinx.coroutines.CoroutineDispatcher

class FamilySettingUseCase(
    private val familySettingRepository: FamilySettingRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Pair<Long, Boolean>>(dispatcher) {
    override suspend fun execute(parameters: Long): Pair<Long, Boolean> =
        familySettingRepository.queryLastRejectTime(parameters)

    suspend fun saveLastTime(homeId: Long) = familySettingRepository.saveLastTime(homeId, System.currentTimeMillis())

    suspend fun saveCycle(homeId: Long, isNewCycle: Boolean) = familySettingRepository.saveCycle(homeId, isNewCycle)
}
