/*
 * Declares the scene repository contract: it reads scene lists as a Flow or a suspend result,
 * fetches details locally or from the network, and deletes, saves, sorts and toggles scenes. It
 * also exposes tab state. Most methods take a relationId that defaults to null, but the Db
 * methods, switchAutomation and enableAutomationWithTime take none. Failure comes back in several
 * shapes: Flow<Result<Boolean>> for deletes, Result for the remote list and the timed enable, and
 * nullable returns elsewhere, so callers must check each form.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow

interface SceneRepository  {

    /**
     * 只返回简单的 sceneExecuteEntity
     */
    fun getSimpleSceneAll(relationId: Long?=null): Flow<MutableList<NormalScene>>

    /**
     * 从数据库中读取第一次缓存的简单的所有场景
     */
    suspend fun getSceneALlMemberCache(relationId: Long?=null): List<NormalScene>

    /**
     * 只返回简单的 sceneExecuteEntity
     */
    suspend fun getSimpleSceneAllByDevice(relationId: Long?=null, deviceId: String): List<NormalScene>

    /**
     * 只返回简单的 sceneExecuteEntity
     */
    suspend fun getSimpleSceneAllByDeviceFromRemote(relationId: Long?=null, deviceId: String): List<NormalScene>

    /**
     * 删除一个场景
     */
    suspend fun deleteDbScene(sceneId: String)

    /**
     * 删除一个场景，包括云端和本地
     * @param sceneId 场景的 id
     */
    fun deleteScene(relationId: Long?=null, sceneId: String): Flow<Result<Boolean>>

    /**
     * 批量删除多个
     */
    fun deleteBatchScene(relationId: Long?=null, sceneIds: List<String>): Flow<Result<Boolean>>

    /**
     * 编辑和创建 场景的方法
     * @param needCleanGidSid true 表示清除sid 和ID ，还是创建新的场景，false 表示不清除sid 和 ID， 编辑原有场景
     * @param sceneData 本地缓存的数据
     * @return 返回值有可能是NULL ！！！
     */
    suspend fun saveEditScene(needCleanGidSid: Boolean?=null,relationId: Long?=null, sceneData: NormalScene): NormalScene?

    /**
     * 每次更新本地场景列表的时候，都需要更新一下 normal场景的数量，写入数据库
     */
    suspend fun refreshSimpleSceneAll(relationId: Long?=null): Unit?

    /**
     * 获取简单场景列表
     */
    suspend fun getSceneAll(relationId: Long? = null): List<NormalScene>

    /**
     * 获取简单场景列表
     * 注意使用Result 进行封装，防止报错
     */
    suspend fun getRemoteSimpleSceneAll(relationId: Long? = null): Result<List<NormalScene>>

    fun getRefreshTabMoreIcon() : Flow<Boolean>

    /**
     * The return type is not nullable, unlike most lookups here, so an implementation must yield a
     * CountLimit or throw.
     */
    suspend fun getCountLimit(relationId: Long?=null): CountLimit

    /**
     * 获取场景详情
     */
    suspend fun getSceneDetail(relationId: Long?=null, sceneId: String,isForce: Boolean) : NormalScene?

    suspend fun getSceneDetailFromNet(relationId: Long?=null, sceneId: String) : NormalScene?

    suspend fun getSimpleScene(relationId: Long?=null, sceneId: String): NormalScene?

    suspend fun enableAutomationWithTime(sceneId: String,time:Int): Result<Boolean>

    /**
     * The nullable Boolean leaves room for null besides true or false. sceneIds is a MutableList,
     * so the implementation receives a list it could change.
     */
    suspend fun sortSceneList(relationId: Long? = null,sceneIds: MutableList<String>): Boolean?

    suspend fun switchAutomation(sceneId: String,enable: Boolean): Boolean?

    suspend fun switchDbAutomation(sceneId: String,enable: Boolean)

    /**
     * This is a var holding a MutableMap keyed by SceneType, so any holder of the repository can
     * replace the map or change its entries.
     */
    var sceneListIsEmpty: MutableMap<SceneType, Boolean>

    fun getSceneTab() : Flow<Pair<SceneType,Boolean>>

    /**
     * It takes both the id and the full NormalScene and returns a nullable Boolean.
     * saveRecommendScene has the same parameters but returns a non-null Boolean.
     */
    suspend fun handleDislikeRecommendSceneData(relationId: Long? = null,sceneId: String,sceneData: NormalScene): Boolean?

    suspend fun saveRecommendScene(relationId: Long? = null,sceneId: String,sceneData: NormalScene): Boolean
}
