// Stands in for the vendor scene bundle's scene repository: the home's scenes through the bundle's
// own scene pedestal repository (list, detail, save) and the scene SDK stand-in (delete, sort,
// enable, limits), with the local scene database.
package com.tuya.smart.scene.repository.repository

import android.content.Context
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.util.DBUtil
import com.tuya.smart.scene.repository.util.RelationUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DefaultSceneRepository(
    private val sceneService: ISceneService,
    private val db: SceneDataBase,
    private val context: Context,
    private val pedestal: ScenePedestalRepository<NormalScene>
) : SceneRepository {

    private val refreshTabMoreIcon = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** A kind's emptiness written: the tab's more icon is refreshed. */
    override var sceneListIsEmpty: MutableMap<SceneType, Boolean> = object : LinkedHashMap<SceneType, Boolean>() {
        override fun put(key: SceneType, value: Boolean): Boolean? = super.put(key, value).also { refreshTabMoreIcon.tryEmit(true) }
    }

    override fun getSimpleSceneAll(relationId: Long?): Flow<MutableList<NormalScene>> =
        pedestal.getSimpleSceneAll(relationId).map { it.toMutableList() }

    override suspend fun getSceneALlMemberCache(relationId: Long?): List<NormalScene> =
        pedestal.getSceneALlMemberCache(relationId)

    override suspend fun getSimpleSceneAllByDevice(relationId: Long?, deviceId: String): List<NormalScene> =
        pedestal.getSimpleSceneAllByDevice(relationId, deviceId)

    override suspend fun getSimpleSceneAllByDeviceFromRemote(relationId: Long?, deviceId: String): List<NormalScene> =
        pedestal.getSimpleSceneAllByDeviceFromRemote(relationId, deviceId)

    override suspend fun deleteDbScene(sceneId: String) = DBUtil.deleteDbScene(sceneId, db)

    override fun deleteScene(relationId: Long?, sceneId: String): Flow<Result<Boolean>> = flow {
        val type = DBUtil.getDbScene(sceneId, db)?.sceneType()
        val deleted = sdk<Boolean> { sceneService.baseService().deleteScene(relationId ?: RelationUtil.relationId, sceneId, it) }
        DBUtil.deleteDbScene(sceneId, db)
        type?.let { pedestal.getInternalSceneTab().trySend(Pair(it, false)) }
        emit(Result.Success(deleted))
    }

    override fun deleteBatchScene(relationId: Long?, sceneIds: List<String>): Flow<Result<Boolean>> = flow {
        sceneIds.forEach { sceneId ->
            sdk<Boolean> { sceneService.baseService().deleteScene(relationId ?: RelationUtil.relationId, sceneId, it) }
            DBUtil.deleteDbScene(sceneId, db)
        }
        emit(Result.Success(true))
    }

    override suspend fun saveEditScene(needCleanGidSid: Boolean?, relationId: Long?, sceneData: NormalScene): NormalScene? =
        pedestal.saveEditScene(needCleanGidSid, relationId, sceneData)

    override suspend fun refreshSimpleSceneAll(relationId: Long?): Unit? = pedestal.refreshSimpleSceneAll(relationId)

    override suspend fun getSceneAll(relationId: Long?): List<NormalScene> = pedestal.getSceneAll(relationId)

    override suspend fun getRemoteSimpleSceneAll(relationId: Long?): Result<List<NormalScene>> =
        pedestal.getRemoteSimpleSceneAll(relationId)

    override fun getRefreshTabMoreIcon(): Flow<Boolean> = refreshTabMoreIcon

    override suspend fun getCountLimit(relationId: Long?): CountLimit =
        sdk { sceneService.baseService().getCountLimit(relationId ?: RelationUtil.relationId, it) }

    override suspend fun getSceneDetail(relationId: Long?, sceneId: String, isForce: Boolean): NormalScene? =
        pedestal.getSceneDetail(relationId, sceneId, isForce)

    override suspend fun getSceneDetailFromNet(relationId: Long?, sceneId: String): NormalScene? =
        pedestal.getSceneDetailFromNet(relationId, sceneId)

    override suspend fun getSimpleScene(relationId: Long?, sceneId: String): NormalScene? =
        pedestal.getSimpleScene(relationId, sceneId)

    /** Enables the automation; the time (seconds it stayed disabled for) is not kept by the SDK. */
    override suspend fun enableAutomationWithTime(sceneId: String, time: Int): Result<Boolean> = try {
        Result.Success(switchAutomation(sceneId, true) == true)
    } catch (e: Exception) {
        Result.Error(e)
    }

    override suspend fun sortSceneList(relationId: Long?, sceneIds: MutableList<String>): Boolean? =
        sdk { sceneService.baseService().sortSceneList(relationId ?: RelationUtil.relationId, sceneIds, it) }

    override suspend fun switchAutomation(sceneId: String, enable: Boolean): Boolean? {
        val done = sdk<Boolean> {
            if (enable) sceneService.baseService().enableAutomation(sceneId, it)
            else sceneService.baseService().disableAutomation(sceneId, it)
        }
        switchDbAutomation(sceneId, enable)
        return done
    }

    override suspend fun switchDbAutomation(sceneId: String, enable: Boolean) {
        DBUtil.getDbScene(sceneId, db)?.let {
            it.isEnabled = enable
            DBUtil.saveDetailScene(RelationUtil.relationId, it, db, sceneService)
        }
    }

    override fun getSceneTab(): Flow<Pair<SceneType, Boolean>> = pedestal.getSceneTab()

    /** A disliked recommendation is not offered again to this home. */
    override suspend fun handleDislikeRecommendSceneData(relationId: Long?, sceneId: String, sceneData: NormalScene): Boolean? =
        com.tuya.smart.standin.StandInStore.get().let { s ->
            synchronized(s) { s.sceneDislikes.add((relationId ?: RelationUtil.relationId).toString() + "/" + sceneId) }
            true
        }

    /** A recommended scene is saved to the home as a new scene. */
    override suspend fun saveRecommendScene(relationId: Long?, sceneId: String, sceneData: NormalScene): Boolean =
        pedestal.saveEditScene(null, relationId, sceneData.apply { id = null }) != null

    private suspend fun <T> sdk(call: (IResultCallback<T>) -> Unit): T = suspendCoroutine { cont ->
        call(object : IResultCallback<T> {
            override fun onSuccess(result: T) = cont.resume(result)
            override fun onError(errorCode: String?, errorMessage: String?) =
                cont.resumeWithException(Exception(errorMessage ?: errorCode))
        })
    }
}
