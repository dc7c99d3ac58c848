// Stands in for the vendor scene SDK's service (com.tuya.smart.scene.api.ISceneService) over the
// scenes of StandInStore: a scene's name, colour, icon, state and device actions are the store's
// Scene (what the app's scene list shows); the scene SDK's full form of it (conditions, every
// action kind, match type, effective period) is kept as last saved in StandInStore.sceneRules.
package com.tuya.smart.standin

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneBaseService
import com.tuya.smart.scene.api.ISceneExecuteService
import com.tuya.smart.scene.api.ISceneExtService
import com.tuya.smart.scene.api.ISceneLogService
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.api.service.SceneChange
import com.tuya.smart.scene.api.service.SceneChangeCallback
import com.tuya.smart.scene.api.service.SceneChangeType
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogItem
import com.tuya.smart.scene.model.log.ExecuteLogList

class SceneSdk : ISceneService, ISceneBaseService, ISceneExtService, ISceneExecuteService, ISceneLogService {
    private val s: StandInStore get() = StandInStore.get()

    override fun baseService(): ISceneBaseService = this

    override fun extService(): ISceneExtService = this

    override fun executeService(): ISceneExecuteService = this

    override fun logService(): ISceneLogService = this

    override fun getSimpleSceneAll(relationId: Long, callback: IResultCallback<in MutableList<NormalScene>>) {
        s.run {
            if (s.membership(relationId) == null) callback.onError("HOME_NOT_FOUND", "No such home")
            else callback.onSuccess(s.scenes.values.filter { it.homeId == relationId }.map { normalScene(it) }.toMutableList())
        }
    }

    override fun getSceneALlMemberCache(relationId: Long, callback: IResultCallback<in MutableList<NormalScene>>) =
        getSimpleSceneAll(relationId, callback)

    override fun getSceneDetail(relationId: Long, sceneId: String?, callback: IResultCallback<in NormalScene>) {
        s.run {
            val sc = mine(sceneId)
            if (sc == null) callback.onError("SCENE_NOT_FOUND", "No such scene") else callback.onSuccess(normalScene(sc))
        }
    }

    override fun saveScene(relationId: Long, sceneData: NormalScene, callback: IResultCallback<in NormalScene>) {
        val data = copy(sceneData)
        s.run {
            if (s.myRole(relationId) < StandInStore.ADMIN) {
                callback.onError("NO_PERMISSION", "Only the home's administrators may add scenes")
                return@run
            }
            val sc = s.newScene(relationId, data.name)
            store(sc, data)
            callback.onSuccess(normalScene(sc))
            changed(sc.id, SceneChangeType.SCENE_ADD)
        }
    }

    override fun modifyScene(needCleanGidSid: Boolean?, sceneId: String?, sceneData: NormalScene, callback: IResultCallback<in NormalScene>) {
        val data = copy(sceneData)
        s.run {
            val sc = mine(sceneId)
            if (sc == null) callback.onError("SCENE_NOT_FOUND", "No such scene")
            else {
                store(sc, data)
                callback.onSuccess(normalScene(sc))
                changed(sc.id, SceneChangeType.SCENE_UPDATE)
            }
        }
    }

    override fun enableAutomation(sceneId: String, callback: IResultCallback<in Boolean>) = setEnabled(sceneId, true, callback)

    override fun disableAutomation(sceneId: String, callback: IResultCallback<in Boolean>) = setEnabled(sceneId, false, callback)

    private fun setEnabled(sceneId: String, enabled: Boolean, callback: IResultCallback<in Boolean>) {
        s.run {
            val sc = mine(sceneId)
            if (sc == null) callback.onError("SCENE_NOT_FOUND", "No such scene")
            else {
                sc.enabled = enabled
                (s.sceneRules[sc.id] as? NormalScene)?.enabled = enabled
                callback.onSuccess(true)
                changed(sc.id, if (enabled) SceneChangeType.SCENE_ENABLE else SceneChangeType.SCENE_DISABLE)
            }
        }
    }

    override fun deleteScene(relationId: Long, sceneId: String, callback: IResultCallback<in Boolean>) {
        s.run {
            val sc = mine(sceneId)
            if (sc == null || sc.homeId != relationId) callback.onError("SCENE_NOT_FOUND", "No such scene")
            else {
                s.scenes.remove(sc.id)
                s.sceneRules.remove(sc.id)
                callback.onSuccess(true)
                changed(sc.id, SceneChangeType.SCENE_DELETE)
            }
        }
    }

    /** Puts the home's scenes in the order given (scenes not named keep their places after them). */
    override fun sortSceneList(relationId: Long, sceneIds: List<String>, callback: IResultCallback<in Boolean>) {
        s.run {
            if (s.myRole(relationId) < StandInStore.ADMIN) {
                callback.onError("NO_PERMISSION", "Only the home's administrators may sort scenes")
                return@run
            }
            val home = s.scenes.values.filter { it.homeId == relationId }
            val sorted = sceneIds.mapNotNull { id -> home.firstOrNull { it.id == id } } + home.filter { it.id !in sceneIds }
            sorted.forEach { s.scenes.remove(it.id) }
            sorted.forEach { s.scenes[it.id] = it }
            callback.onSuccess(true)
        }
    }

    override fun getCountLimit(relationId: Long, callback: IResultCallback<in CountLimit>) {
        s.run { callback.onSuccess(CountLimit(s.scenes.values.count { it.homeId == relationId }, s.sceneLimit)) }
    }

    override fun getSceneStyle(callback: IResultCallback<in SceneStyle>) {
        s.run { callback.onSuccess(SceneStyle(s.sceneCoverColors.toTypedArray(), s.sceneCoverIcons.toList())) }
    }

    /** The store has no device groups, so no group action reaches a device. */
    override fun groupHasDevice(action: SceneAction, deviceId: String): Boolean = false

    override fun registerDeviceMqttListener(callback: SceneChangeCallback) {
        // The store keeps a single listener, so a second registration replaces the first. It hears
        // only the add, update, enable, disable and delete changes this class makes itself, with
        // no MQTT pushes as in the Tuya SDK. A sort does not notify it.
        s.sceneChangeListener = callback
    }

    override fun unRegisterDeviceMqttListener() {
        s.sceneChangeListener = null
    }

    /** The home's scene runs within the time range, newest first, a page of [size] after [lastId]. */
    override fun getExecuteLogAll(relationId: Long, startTime: Long, endTime: Long, size: Int, lastId: String?, lastRecordTime: Long?,
                                  callback: IResultCallback<in ExecuteLogList>) {
        s.run { callback.onSuccess(logPage(relationId, startTime, endTime, size, lastId) { true }) }
    }

    /** As getExecuteLogAll, the runs with an action on the device. */
    override fun getDeviceLogAll(relationId: Long, deviceId: String, startTime: Long, endTime: Long, size: Int, lastId: String?,
                                 lastRecordTime: Long?, callback: IResultCallback<in ExecuteLogList>) {
        s.run { callback.onSuccess(logPage(relationId, startTime, endTime, size, lastId) { deviceId in it.done }) }
    }

    /** The run's lines, one an action's device (returnType 1: the failed ones only). */
    override fun getExecuteLogDetail(relationId: Long, eventId: String?, startTime: Long, endTime: Long, returnType: Long,
                                     callback: IResultCallback<in MutableList<ExecuteLogDetail>>) {
        s.run {
            val run = s.sceneRuns.firstOrNull { it.eventId == eventId && it.homeId == relationId && it.time in startTime..endTime }
            callback.onSuccess(run?.done.orEmpty().filter { returnType != 1L || !it.value }.map { (devId, done) ->
                ExecuteLogDetail().apply {
                    actionEntityName = s.devices[devId]?.name ?: devId
                    execStatus = if (done) 1 else 0
                    if (!done) errorMsg = if (s.devices[devId] == null) "Device removed" else "Device offline"
                }
            }.toMutableList())
        }
    }

    private fun logPage(relationId: Long, startTime: Long, endTime: Long, size: Int, lastId: String?,
                        which: (StandInStore.SceneRun) -> Boolean): ExecuteLogList {
        val runs = s.sceneRuns.filter { it.homeId == relationId && it.time in startTime..endTime && which(it) }.asReversed()
        val after = lastId?.let { id -> runs.indexOfFirst { it.eventId == id } + 1 } ?: 0
        return ExecuteLogList().apply {
            datas = runs.drop(after).take(size).map { ExecuteLogItem(it.eventId, it.sceneId, it.sceneName, it.time, if (it.done.values.all { d -> d }) 1 else 0) }
            totalCount = runs.size
        }
    }

    private fun mine(sceneId: String?): StandInStore.Scene? {
        val sc = s.scenes[sceneId] ?: return null
        return if (s.membership(sc.homeId) == null) null else sc
    }

    private fun changed(sceneId: String, type: SceneChangeType) {
        (s.sceneChangeListener as? SceneChangeCallback)?.onSceneChange(SceneChange(sceneId, type))
    }

    /** The scene as the scene SDK answers it: the store's fields, with the form last saved. */
    private fun normalScene(sc: StandInStore.Scene): NormalScene {
        val saved = s.sceneRules[sc.id] as? NormalScene
        return NormalScene(
            id = sc.id,
            name = sc.name,
            coverIcon = sc.coverIcon,
            displayColor = sc.displayColor,
            // A condition the store keeps in the app's plain form is named by its text.
            conditions = saved?.conditions?.toList() ?: sc.conditions?.map { it as? SceneCondition ?: SceneCondition().apply { entityName = it.toString() } },
            actions = saved?.actions?.toList() ?: sc.actions.map { a ->
                SceneAction("dpIssue", LinkedHashMap(a.dps)).apply {
                    entityId = a.devId
                    entityName = s.devices[a.devId]?.name
                }
            },
            preConditions = saved?.preConditions?.toList(),
            enabled = sc.enabled,
            stickyOnTop = sc.stickyOnTop,
            matchType = saved?.matchType ?: 1
        )
    }

    /** Saves the scene's fields into the store; device actions become what running it publishes. */
    private fun store(sc: StandInStore.Scene, data: NormalScene) {
        sc.name = data.name
        sc.coverIcon = data.coverIcon
        sc.displayColor = data.displayColor
        sc.stickyOnTop = data.stickyOnTop
        sc.enabled = data.enabled
        val conditions = data.conditions?.filter { it.entityType != 99 }
        sc.conditions = if (conditions.isNullOrEmpty()) null else ArrayList<Any>(conditions)
        sc.actions.clear()
        data.actions?.forEach { a ->
            val dps = if (a.actionExecutor == "dpIssue") LinkedHashMap<String, Any>().apply {
                a.executorProperty.forEach { (k, v) -> if (v != null) put(k, v) }
            } else LinkedHashMap()
            sc.actions.add(StandInStore.SceneAction(a.entityId, dps))
        }
        data.id = sc.id
        s.sceneRules[sc.id] = data
    }

    private fun copy(scene: NormalScene): NormalScene = NormalScene(
        id = scene.id, ownerId = scene.ownerId, name = scene.name, coverIcon = scene.coverIcon,
        displayColor = scene.displayColor, arrowIconUrl = scene.arrowIconUrl, conditions = scene.conditions?.toList(),
        actions = scene.actions?.toList(), preConditions = scene.preConditions?.toList(), enabled = scene.enabled,
        boundForPanel = scene.boundForPanel, boundForWiFiPanel = scene.boundForWiFiPanel, newLocalScene = scene.newLocalScene,
        localLinkage = scene.localLinkage, stickyOnTop = scene.stickyOnTop, disableTime = scene.disableTime,
        panelType = scene.panelType, matchType = scene.matchType
    )
}
