// Stand-in for the vendor scene bundle's use case: a home's prompt setting (when last turned down, whether a new cycle began), and saving it.
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.FamilySettingRepository
import kotlinx.coroutines.CoroutineDispatcher

class FamilySettingUseCase(
    private val familySettingRepository: FamilySettingRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Pair<Long, Boolean>>(dispatcher) {
    override suspend fun execute(parameters: Long): Pair<Long, Boolean> = familySettingRepository.getSetting(parameters)

    suspend fun saveLastTime(relationId: Long) = familySettingRepository.saveLastTime(relationId)

    suspend fun saveCycle(relationId: Long, isNewCycle: Boolean) = familySettingRepository.saveCycle(relationId, isNewCycle)
}
