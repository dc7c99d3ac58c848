// Stands in for the vendor scene bundle's per-home settings repository, over the local scene database.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.repository.api.FamilySettingRepository
import com.tuya.smart.scene.repository.db.SceneDataBase

class DefaultFamilySettingRepository(private val db: SceneDataBase) : FamilySettingRepository {
    override suspend fun queryLastRejectTime(homeId: Long): Pair<Long, Boolean> = db.familySettingDao().get(homeId)

    override suspend fun saveLastTime(homeId: Long, time: Long) = db.familySettingDao().saveLastTime(homeId, time)

    override suspend fun saveCycle(homeId: Long, isNewCycle: Boolean) = db.familySettingDao().saveCycle(homeId, isNewCycle)
}
