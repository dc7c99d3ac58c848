// Stands in for the scene bundle's helper over its local scene database (SceneDataBase): a home's
// stored scenes, one stored scene, storing a scene's detail, clearing.
package com.tuya.smart.scene.repository.util

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.db.SceneEntity
import kotlinx.coroutines.flow.Flow

object DBUtil {
    fun getDbSceneAll(relationId: String, db: SceneDataBase): Flow<List<SceneEntity>?> =
        db.sceneFtsDao().observeAll(relationId)

    fun getAllScenesInDb(relationId: String, db: SceneDataBase): List<SceneEntity>? =
        db.sceneFtsDao().getAll(relationId)

    fun getDbScene(sceneId: String?, db: SceneDataBase): NormalScene? =
        db.sceneFtsDao().getScene(sceneId)?.mapToNormalScene()

    /** Stores the scene's full detail, keeping a stored row's place in the list. */
    @Suppress("UNUSED_PARAMETER")
    fun saveDetailScene(relationId: Long, scene: NormalScene, db: SceneDataBase, sceneService: ISceneService) {
        val dao = db.sceneFtsDao()
        val entity = dao.getScene(scene.id)?.copy() ?: SceneEntity(index = dao.getAll(relationId.toString()).size)
        entity.updateFields(scene)
        dao.insertOrUpdate(relationId.toString(), entity)
    }

    fun deleteDbSceneAll(relationId: String, db: SceneDataBase) = db.sceneFtsDao().deleteAll(relationId)

    fun deleteDbScene(sceneId: String, db: SceneDataBase) = db.sceneFtsDao().delete(sceneId)
}
