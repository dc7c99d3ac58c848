/*
 * Scene storage that turns callback-style ISceneService calls into suspend functions and keeps a
 * local SceneDataBase copy in step with the server. Reads come from the database through DBUtil,
 * either as a Flow or as a one-shot list. Detail reads go to the network when the local copy is
 * missing, not full or forcing is asked for, then save the result and read it back from the
 * database. Edits go through saveScene or modifyScene, save the result, and push a (type, false)
 * pair into one conflated channel shared by getSceneTab and getInternalSceneTab. Most methods
 * ignore their relationId argument and use RelationUtil.relationId.
 */
package com.tuya.smart.scene.repository.repository

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.sceneTypeArray
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.util.DBUtil
import com.tuya.smart.scene.repository.util.GeofenceUtil
import com.tuya.smart.scene.repository.util.RelationUtil
import com.tuya.smart.scene.repository.util.RepositoryAnalysisUtil

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

import net.sqlcipher.SQLException

/**
 * 基座模式下自动化相关数据
 */
@Singleton
class DefaultScenePedestalRepository @Inject constructor(
    private val sceneService: ISceneService,
    private val sceneDb: SceneDataBase,
    private val context: Context,
) : ScenePedestalRepository<NormalScene> {

    /**
     * CONFLATED keeps only the newest pair, so a slow reader sees just the last edit's scene type;
     * receiveAsFlow hands each pair to a single collector, not to all of them.
     */
    private val _sceneTab = Channel<Pair<SceneType, Boolean>>(Channel.CONFLATED)
    override fun getSceneTab(): Flow<Pair<SceneType, Boolean>> {
        return _sceneTab.receiveAsFlow()
    }

    /**
     * Mapped Flow of the stored scenes; a null list from the database becomes an empty list.
     */
    override fun getSimpleSceneAll(relationId: Long?): Flow<List<NormalScene>> {
        return DBUtil.getDbSceneAll(RelationUtil.relationId.toString(), sceneDb).map {
            it?.map { it.mapToNormalScene() } ?: listOf()
        }
    }

    override suspend fun getSceneAll(relationId: Long?): List<NormalScene> {
        val dbScene = DBUtil.getAllScenesInDb(RelationUtil.relationId.toString(), sceneDb)
        return dbScene?.map { it.mapToNormalScene() } ?: listOf()
    }

    override suspend fun getRemoteSimpleSceneAll(relationId: Long?): Result<List<NormalScene>> {
        // Resumes exactly once per callback. An error comes back as a failed Result holding an
        // Exception with only errorMessage.
        return suspendCoroutine {
            sceneService.baseService().getSimpleSceneAll(
                RelationUtil.relationId,
                object : IResultCallback<List<NormalScene>?> {
                    override fun onSuccess(result: List<NormalScene>?) {
                        it.resumeWith(kotlin.Result.success(Result.Success(result ?: listOf())))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        it.resumeWith(kotlin.Result.success(Result.Error(Exception(errorMessage))))
                    }
                })
        }
    }

    /**
     * Unlike getRemoteSimpleSceneAll, an error is thrown from the suspension point, not wrapped in
     * a Result, and a null success becomes an empty list.
     */
    override suspend fun getSceneALlMemberCache(relationId: Long?): List<NormalScene> {
        return suspendCoroutine {
            sceneService.baseService().getSceneALlMemberCache(
                RelationUtil.relationId,
                object : IResultCallback<List<NormalScene>?> {
                    override fun onSuccess(result: List<NormalScene>?) {
                        it.resumeWith(kotlin.Result.success(result ?: listOf()))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        it.resumeWith(kotlin.Result.failure(Exception(errorMessage)))
                    }
                })
        }
    }

    /**
     * A null result resumes with null; an error is thrown to the caller.
     */
    override suspend fun getSceneDetailData(
        relationId: Long?,
        sceneId: String?
    ): NormalScene? {
        return suspendCoroutine {
            sceneService.baseService().getSceneDetail(RelationUtil.relationId, sceneId,
                object : IResultCallback<NormalScene?> {
                    override fun onSuccess(result: NormalScene?) {
                        // Setting isFullData lets getSceneDetail's cache check accept this scene
                        // once it has been saved.
                        result?.isFullData = true
                        it.resumeWith(kotlin.Result.success(result))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        it.resumeWith(kotlin.Result.failure(Exception(errorMessage)))
                    }
                })
        }

    }

    override suspend fun getSceneDetail(
        relationId: Long?,
        sceneId: String?,
        isForce: Boolean
    ): NormalScene? {
        val familyId = RelationUtil.relationId.toLong()
        val localScene = DBUtil.getDbScene(sceneId, sceneDb)
        // The stored copy is used only if all four hold; for example isForce false with a full
        // local scene that is not isNewLocalScene still goes to the network.
        if (!isForce&&localScene != null && localScene.isFullData && localScene.isNewLocalScene) {
            //已有本地场景
            return DBUtil.getDbScene(sceneId, sceneDb)
        } else {
            try {
                val detailScene = getSceneDetailData(familyId, sceneId)
                detailScene?.let {
                    // An empty condition list is replaced by one placeholder condition with
                    // entityType 99; saveEditScene and getSceneDetailFromNet do the same before
                    // saving.
                    if (detailScene.conditions.isNullOrEmpty()) {
                        detailScene.conditions = listOf(SceneCondition().apply {
                            entityType = 99
                        })
                    }
                    // Actions whose executor is a scene type take the referenced scene's name,
                    // looked up in the database first, else on the network; if it can't be found,
                    // the parent scene's name is used.
                    it.actions?.forEach { it2 ->
                        if (sceneTypeArray.contains(it2.actionExecutor)) {
                            //设置action中场景类型时名字换成真实场景名字
                            val scene = getSimpleScene(familyId, it2.entityId ?: "")
                            it2.entityName = scene?.name ?: it.name
                        }
                    }
                    DBUtil.saveDetailScene(familyId, it, sceneDb, sceneService)
                }
            } catch (e: Exception) {
                // fall back to the locally stored scene
            }
        }
        // The result is always read back from the database, so a fresh network copy is returned
        // only once it is stored.
        return DBUtil.getDbScene(sceneId, sceneDb)
    }

    /**
     * Network errors from getSceneDetailData reach the caller here.
     */
    override suspend fun getSimpleScene(relationId: Long?, sceneId: String?): NormalScene? {
        val localScene = DBUtil.getDbScene(sceneId, sceneDb)
        return if (localScene == null) {
            getSceneDetailData(relationId, sceneId)
        } else {
            localScene
        }
    }

    override suspend fun saveScene(
        relationId: Long?,
        sceneData: NormalScene
    ): NormalScene? {
        return suspendCoroutine {
            // The only method here that uses its relationId argument, falling back to
            // RelationUtil.relationId when it is null.
            sceneService.baseService().saveScene(relationId
                ?: RelationUtil.relationId.toLong(), sceneData,
                object : IResultCallback<NormalScene?> {
                    override fun onSuccess(result: NormalScene?) {
                        it.resumeWith(kotlin.Result.success(result))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        it.resumeWith(kotlin.Result.failure(Exception(errorMessage)))
                    }
                })
        }
    }

    override suspend fun saveEditScene(
        needCleanGidSid: Boolean?,
        relationId: Long?,
        sceneData: NormalScene
    ): NormalScene? {
        val familyId = RelationUtil.relationId.toLong()
        // Manual scenes are sent without conditions and always enabled.
        if (sceneData.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
            sceneData.conditions = null
            sceneData.isEnabled = true
        }
        // A matchType of 0 is sent as 1; any other value is kept.
        sceneData.matchType = sceneData.matchType.takeIf { it!=0 } ?: 1
        // A blank or null id creates a new scene; otherwise the existing one is modified.
        val scene = if (sceneData.id.isNullOrBlank()) {
            //新增
            saveScene(familyId, sceneData)
        } else {
            // 编辑
            modifyScene(needCleanGidSid, sceneData.id, sceneData)
        }
        scene?.let {
            if (scene.conditions.isNullOrEmpty()) {
                scene.conditions = listOf(SceneCondition().apply {
                    entityType = 99
                })
            }
            _sceneTab.trySend(Pair(it.sceneType(), false))
            // The scene is stored unless scenarioRule is exactly false; null still stores it.
            if (sceneData.scenarioRule != false)
                DBUtil.saveDetailScene(familyId, it, sceneDb, sceneService)
        }
        // The input object's conditions were cleared above, so the placeholder is put back on it
        // for the caller.
        if (sceneData.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
            sceneData.conditions = listOf(SceneCondition().apply {
                entityType = 99
            })
        }

        return scene
    }

    private suspend fun modifyScene(
        needCleanGidSid: Boolean?,
        sceneId: String?,
        sceneData: NormalScene
    ): NormalScene? {
        return suspendCoroutine {
            // The manual-scene clearing is repeated here because modifyScene strips conditions
            // again before the request.
            if (sceneData.sceneType() == SceneType.SCENE_TYPE_MANUAL) {
                sceneData.conditions = null
                sceneData.isEnabled = true
            }
            sceneService.baseService()
                .modifyScene(needCleanGidSid, sceneId, sceneData,
                    object : IResultCallback<NormalScene?> {
                        override fun onSuccess(result: NormalScene?) {
                            it.resumeWith(kotlin.Result.success(result))
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            it.resumeWith(kotlin.Result.failure(Exception(errorMessage)))
                        }
                    })
        }

    }

    override suspend fun getSimpleSceneAllByDevice(
        relationId: Long?,
        deviceId: String
    ): List<NormalScene> {
        // A scene matches if any condition targets the device, or any action targets it directly
        // or a group that groupHasDevice reports as holding it.
        return getSceneAll(RelationUtil.relationId.toLong()).filter { it ->
            it.conditions?.any {
                it.entityId == deviceId
            } == true || it.actions?.any {
                //groupId
                it.entityId == deviceId || sceneService.extService().groupHasDevice(it, deviceId)
            } == true
        }
    }

    override suspend fun getSimpleSceneAllByDeviceFromRemote(
        relationId: Long?,
        deviceId: String
    ): List<NormalScene> {

        // The same match on the server list; when the Result carries no data, an empty list is
        // returned.
        return getRemoteSimpleSceneAll(RelationUtil.relationId.toLong()).data?.filter {
            it.conditions?.any {
                it.entityId == deviceId
            } == true || it.actions?.any {
                it.entityId == deviceId || sceneService.extService().groupHasDevice(it, deviceId)
            } == true
        } ?: listOf()
    }

    /**
     * 更新本地所有自动化
     */
    override suspend fun refreshSimpleSceneAll(relationId: Long?) {
        val familyId = RelationUtil.relationId.toLong()
        val remote = getRemoteSimpleSceneAll(familyId)
        // Nothing in the database changes unless the remote fetch succeeded.
        if (remote.succeeded) {
            GeofenceUtil.resetGeofence(sceneService)
            // This read only probes whether the database opens; a "file is not a database"
            // SQLException deletes the database file and logs an event, and any error from that
            // step is ignored.
            try {
                DBUtil.getAllScenesInDb(familyId.toString(), sceneDb)
            } catch (e: SQLException) {
                try {
                    if (e.toString().contains("file is not a database")) {
                        SQLiteDatabase.deleteDatabase(context.getDatabasePath(sceneDb.openHelper.databaseName))
                        RepositoryAnalysisUtil.eventMap("ty_xz3n741ev9u749aepms6iaafh8be5obg")
                    }

                } catch (e: Exception) {
                    //ignore
                }
            }
            // All stored scenes of the family are dropped before the server list is inserted, so
            // the database mirrors the server.
            DBUtil.deleteDbSceneAll(familyId.toString(), sceneDb)
            val realTimeFilterList = remote.data?.filter { it.conditions.isNullOrEmpty() }

            val smartFilterList = remote.data?.filter { !it.conditions.isNullOrEmpty() }

            // Scenes without conditions and scenes with conditions are indexed separately from 0;
            // for [A no conditions, B with, C no conditions] the entities get A=0, C=1, B=0.
            val realTimeEntityList = realTimeFilterList?.mapIndexed { index, it ->
                it.mapToEntity(index)
            }.orEmpty()

            val smartEntityList = smartFilterList?.mapIndexed { index, it ->
                it.mapToEntity(index)
            }.orEmpty()

            val allEntityList = realTimeEntityList + smartEntityList

            // The insert is skipped for an empty list, which leaves the family with no stored
            // scenes.
            if (allEntityList.isNotEmpty()) {
                sceneDb.sceneFtsDao().insertAll(allEntityList)
            }
        }
    }

    /**
     * The raw channel lets other code send pairs into the stream read through getSceneTab.
     */
    override fun getInternalSceneTab(): Channel<Pair<SceneType, Boolean>> {
        return _sceneTab
    }

    /**
     * Always fetches from the network with no cache check, and errors reach the caller instead of
     * falling back to the database.
     */
    override suspend fun getSceneDetailFromNet(
        relationId: Long?,
        sceneId: String?
    ): NormalScene? {
        val familyId = RelationUtil.relationId.toLong()
        val scene = getSceneDetailData(familyId, sceneId)
        scene?.let {
            if (scene.conditions.isNullOrEmpty()) {
                scene.conditions = listOf(SceneCondition().apply {
                    entityType = 99
                })
            }
            DBUtil.saveDetailScene(familyId, scene, sceneDb, sceneService)
        }
        return scene
    }

}
