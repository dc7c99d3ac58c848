// Stand-in for the vendor scene bundle's repository of per-home settings kept on the phone.
package com.tuya.smart.scene.repository.api

interface FamilySettingRepository {
    /** The last time (ms) the home's user turned the prompt down, and whether a new cycle began. */
    suspend fun getSetting(relationId: Long): Pair<Long, Boolean>
    suspend fun saveLastTime(relationId: Long)
    suspend fun saveCycle(relationId: Long, isNewCycle: Boolean)
}
