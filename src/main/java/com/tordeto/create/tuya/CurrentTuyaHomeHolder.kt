/*
 * Singleton family service that tracks the selected home's id and name and caps how many homes may
 * be added. Switching a family calls the parent first, then records the id and name; when Mockito
 * is on the classpath the switch does nothing.
 */
package com.tordeto.create.tuya

import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService

object CurrentTuyaHomeHolder : AbsBizBundleFamilyService() {
    var currentHomeId: Long? = null
    var currentHomeName: String? = null

    /**
     * -1 is returned while no home has been recorded.
     */
    override fun getCurrentHomeId(): Long = currentHomeId ?: -1

    override fun shiftCurrentFamily(familyId: Long, curName: String) {
        if (!isRunningInTestEnvironment()) {
            super.shiftCurrentFamily(familyId, curName)
            currentHomeId = familyId
            currentHomeName = curName
        }
    }

    const val MAX_HOMES = 5
    /**
     * The number of homes the user is eligible for.
     */
    var numberOfHomes = 0

    /**
     * With numberOfHomes at 4 this returns true; at 5 or more it returns false.
     */
    fun canAddMoreHomes(): Boolean {
        // if we have home 0 we can return true
        return numberOfHomes < MAX_HOMES
    }

    private fun isRunningInTestEnvironment(): Boolean {
        return try {
            Class.forName("org.mockito.Mockito")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
