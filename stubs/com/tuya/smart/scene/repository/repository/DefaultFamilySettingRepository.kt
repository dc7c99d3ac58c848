// Stands in for the vendor scene bundle's per-home settings repository, over the local scene database.
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.repository.api.FamilySettingRepository
import com.tuya.smart.scene.repository.db.SceneDataBase

class DefaultFamilySettingRepository(private val db: SceneDataBase) : FamilySettingRepository {
    override suspend fun getSetting(relationId: Long): Pair<Long, Boolean> = db.familySettingDao().get(relationId)

    override suspend fun saveLastTime(relationId: Long) = db.familySettingDao().saveLastTime(relationId, System.currentTimeMillis())

    override suspend fun saveCycle(relationId: Long, isNewCycle: Boolean) = db.familySettingDao().saveCycle(relationId, isNewCycle)
}
