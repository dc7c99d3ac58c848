// Stand-in for the scene bundle's home-setting repository contract (absent from the repo): when
// the user last declined to set the home's location, and whether a new prompt cycle began.
package com.tuya.smart.scene.repository.api

interface FamilySettingRepository {
    /** (last declined, ms; whether the prompt may show its settings button). */
    suspend fun queryLastRejectTime(homeId: Long): Pair<Long, Boolean>

    suspend fun saveLastTime(homeId: Long, time: Long)

    suspend fun saveCycle(homeId: Long, isNewCycle: Boolean)
}
