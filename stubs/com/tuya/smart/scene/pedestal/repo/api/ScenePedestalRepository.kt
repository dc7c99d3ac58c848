// Stand-in for the vendor scene SDK's contract of a home's scenes (list, detail, save, the tab
// event), as its implementation (repository/DefaultScenePedestalRepository) fills it.
package com.tuya.smart.scene.pedestal.repo.api

import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

interface ScenePedestalRepository<S> {
    fun getSceneTab(): Flow<Pair<SceneType, Boolean>>
    fun getInternalSceneTab(): Channel<Pair<SceneType, Boolean>>
    fun getSimpleSceneAll(relationId: Long?): Flow<List<S>>
    suspend fun getSceneAll(relationId: Long?): List<S>
    suspend fun getRemoteSimpleSceneAll(relationId: Long?): Result<List<S>>
    suspend fun getSceneALlMemberCache(relationId: Long?): List<S>
    suspend fun getSceneDetailData(relationId: Long?, sceneId: String?): S?
    suspend fun getSceneDetail(relationId: Long?, sceneId: String?, isForce: Boolean): S?
    suspend fun getSceneDetailFromNet(relationId: Long?, sceneId: String?): S?
    suspend fun getSimpleScene(relationId: Long?, sceneId: String?): S?
    suspend fun saveScene(relationId: Long?, sceneData: S): S?
    suspend fun saveEditScene(needCleanGidSid: Boolean?, relationId: Long?, sceneData: S): S?
    suspend fun getSimpleSceneAllByDevice(relationId: Long?, deviceId: String): List<S>
    suspend fun getSimpleSceneAllByDeviceFromRemote(relationId: Long?, deviceId: String): List<S>
    suspend fun refreshSimpleSceneAll(relationId: Long?)
}
