// Stands in for the vendor scene bundle's local scene database (an encrypted SQL database on a
// phone): in memory, the stored scenes of each home (relation) in their saved order.
package com.tuya.smart.scene.repository.db

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class SceneDataBase(context: Context?) {
    val openHelper = OpenHelper(DATABASE_NAME)

    private val sceneDao = SceneDao()

    fun sceneFtsDao(): SceneDao = sceneDao

    private val familySettingDao = FamilySettingDao()

    fun familySettingDao(): FamilySettingDao = familySettingDao

    class OpenHelper(val databaseName: String)

    companion object {
        const val DATABASE_NAME = "scene_database"
    }
}

/** The stored scenes by relation id; insertAll stores into the relation in scope. */
class SceneDao {
    private val rows = MutableStateFlow<Map<String, List<SceneEntity>>>(emptyMap())

    fun insertAll(entities: List<SceneEntity>, relationId: String = currentRelation()) = update(relationId) { list ->
        list.filter { old -> entities.none { it.sceneId == old.sceneId } } + entities
    }

    fun insertOrUpdate(relationId: String, entity: SceneEntity) = update(relationId) { list ->
        if (list.any { it.sceneId == entity.sceneId }) list.map { if (it.sceneId == entity.sceneId) entity else it }
        else list + entity
    }

    fun getAll(relationId: String): List<SceneEntity> = rows.value[relationId].orEmpty()

    fun observeAll(relationId: String): Flow<List<SceneEntity>> = rows.map { it[relationId].orEmpty() }

    fun getScene(sceneId: String?): SceneEntity? = rows.value.values.flatten().firstOrNull { it.sceneId == sceneId }

    fun deleteAll(relationId: String) = update(relationId) { emptyList() }

    fun delete(sceneId: String) {
        synchronized(this) { rows.value = rows.value.mapValues { (_, list) -> list.filter { it.sceneId != sceneId } } }
    }

    private fun update(relationId: String, change: (List<SceneEntity>) -> List<SceneEntity>) {
        synchronized(this) { rows.value = rows.value + (relationId to change(rows.value[relationId].orEmpty())) }
    }

    private fun currentRelation(): String = com.tuya.smart.scene.repository.util.RelationUtil.relationId.toString()
}

/** Per home: when the user last turned down the weather-condition prompt, and whether a new cycle began. */
class FamilySettingDao {
    private val lastTimes = mutableMapOf<Long, Long>()
    private val cycles = mutableMapOf<Long, Boolean>()

    @Synchronized fun get(relationId: Long): Pair<Long, Boolean> = (lastTimes[relationId] ?: 0L) to (cycles[relationId] ?: true)

    @Synchronized fun saveLastTime(relationId: Long, time: Long) { lastTimes[relationId] = time }

    @Synchronized fun saveCycle(relationId: Long, isNewCycle: Boolean) { cycles[relationId] = isNewCycle }
}
