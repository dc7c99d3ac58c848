// Stands in for the scene bundle's relation helper (absent from the repo): the home the scenes
// belong to (the scene scope's home, StandInStore) and the current user's rights in it. The bundle
// calls some members in both forms (relationId and getRelationId(), relationId_2 the same).
package com.tuya.smart.scene.business.util

import android.content.Context
import com.tuya.smart.scene.business.bean.SceneScope
import com.tuya.smart.standin.StandInStore

object RelationUtil {
    fun getRelationId(): Long = SceneScope.getHomeId()

    fun getRelationId_2(): Long = getRelationId()

    val relationId: Long
        @JvmName("relationId") get() = getRelationId()

    val relationId_2: Long
        @JvmName("relationId_2") get() = getRelationId()

    fun getHomeLat(): Double = StandInStore.get().homes[getRelationId()]?.lat ?: 0.0

    fun getHomeLon(): Double = StandInStore.get().homes[getRelationId()]?.lon ?: 0.0

    /** Whether the current user administers (or owns) the scenes' home. */
    fun isAdmin(): Boolean = StandInStore.get().myRole(getRelationId()) >= StandInStore.ADMIN

    @Suppress("UNUSED_PARAMETER")
    fun hasAdminPermission(context: Context?): Boolean = isAdmin()

    /** The scenes' home's name. */
    val relationName: String
        get() = StandInStore.get().homes[getRelationId()]?.name ?: ""

    private val relationState = kotlinx.coroutines.flow.MutableStateFlow(getRelationId() to relationName)

    private var relationShiftRegistered = false

    /** The scenes' home (id and name), anew on each shift seen while registered. */
    val relationPair: kotlinx.coroutines.flow.StateFlow<Pair<Long, String>>
        get() {
            if (relationShiftRegistered) relationState.value = getRelationId() to relationName
            return relationState
        }

    fun registerRelationShift() {
        relationShiftRegistered = true
        relationState.value = getRelationId() to relationName
    }

    fun unregisterRelationShift() {
        relationShiftRegistered = false
    }
    /** The names of the rooms holding the device (the stand-in's homes have no rooms: none). */
    fun queryRoomNameByDevice(devId: String): List<String> = emptyList()

    /** The current user's picture (URL), or null. */
    fun getUserHeadPic(): String? = StandInStore.get().current?.headPic

    /** The family bundle's toolbar service, found by interface (none configured: null). */
    fun getToolBarFamilyService(): com.tuya.smart.commonbiz.api.family.AbsFamilyToolBarService? =
        com.tuya.smart.api.MicroContext.findServiceByInterface(
            com.tuya.smart.commonbiz.api.family.AbsFamilyToolBarService::class.java.name)

    /** A menu of the user's homes under [anchor]; picking one makes it the scenes' home. */
    fun showFamilyList(activity: android.app.Activity, anchor: android.view.View) {
        val homes = StandInStore.get().homes.values.filter { StandInStore.get().myRole(it.id) >= 0 }
        android.widget.PopupMenu(activity, anchor).apply {
            homes.forEachIndexed { index, home -> menu.add(0, index, index, home.name) }
            setOnMenuItemClickListener {
                com.tuya.smart.scene.business.bean.SceneScope.setHomeId(homes[it.itemId].id)
                relationPair.value // a registered shift tells the new home at once
                true
            }
        }.show()
    }
}
