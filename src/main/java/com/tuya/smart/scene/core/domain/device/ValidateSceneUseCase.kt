/*
 * Works out which scene actions need checking on devices when a scene is created, edited or
 * deleted, and sorts the outcomes into successes and failures. filterMap splits the request into
 * actions to delete and actions to add. Deletes go straight to sendGidSid. Adds are first sent to
 * their devices with executeDeviceDp, then monitorDeviceDpListener is called for those devices,
 * the surviving actions get gateway sid/gid/gwId data from DeviceRepository, and only then are
 * they passed to sendGidSid. Results build up in allSuccessTask and allFailTask, which live
 * outside execute and are reset at the start of each call, so concurrent calls on one instance
 * would share them.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.execute.DeviceUtil
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SendGidSidType
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultBean
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultItemBean
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.ExtRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ValidateSceneUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val extRepository: ExtRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<ValidateSceneLocalParam, ValidateSceneResultBean>(dispatcher) {
    /**
     * Returns a result carrying only actionType when filterMap finds nothing to delete or add;
     * otherwise it returns the accumulated success and fail lists.
     */
    override suspend fun execute(param: ValidateSceneLocalParam): ValidateSceneResultBean {
        //    初始化变量
        val deleteActions = mutableListOf<SceneAction>()
        val addActions = mutableListOf<SceneAction>()
        // These collections are not declared in this method, so they are emptied first to keep
        // results from an earlier call out of this one.
        allSuccessTask.clear()
        allFailTask.clear()
        executeDeviceSuccess.clear()
        gidSidResult.clear()
        //    筛选出需要删除的动作数据和新增的动作数据
        filterMap(param.actionType, param.newActions, param.oldActions, deleteActions, addActions)
        // Also reached for action types that filterMap does not handle, since both lists stay
        // empty for them.
        if (deleteActions.isEmpty() && addActions.isEmpty()) {
            return ValidateSceneResultBean(
                actionType = param.actionType
            )
        }
//    对于需要删除的动作进行gwId和gid的上传参数
        if (deleteActions.isNotEmpty()) {
            sendGidSid(
                SendGidSidType.ACTION_TYPE_DELETE.type,
                deleteActions,
                extRepository
            )
        }
//    注册设备数据监听，如果有新增的动作，则进行给设备下发命令，等待设备数据监听
//    如果返回成功数据，才将对应数据加入到sendGidSid里面
        if (addActions.isNotEmpty()) {
            // 执行每个action
            val listener = mutableListOf<SceneAction>()
            // Every added action is executed on its device, but only those where isModeWR or
            // isDeviceDpOk holds enter listener up front; the rest get a second chance at the
            // timeout check below.
            addActions.forEach {
                var isForce =
                    extRepository.isModeWR(it.entityId, it.executorProperty)
                var isDeviceDpOk =
                    extRepository.isDeviceDpOk(it.entityId, it.executorProperty)
                if (isForce || isDeviceDpOk) {
                    //强制更新 和 执行命令成功的可以添加监听器
                    listener.add(it)
                }
                extRepository.executeDeviceDp(it)
            }
            // Groups added actions by entityId, so a device with several actions appears once
            // among the keys passed to monitorDeviceDpListener.
            val actions = mutableMapOf<String?, MutableList<SceneAction>>()
            addActions.forEach {
                if (actions.containsKey(it.entityId)) {
                    actions[it.entityId]!!.add(it)
                } else {
                    actions[it.entityId] = mutableListOf(it)
                }
            }
//            注册监听器
            monitorDeviceDpListener(actions.keys.toList(), extRepository)
//                    绑定返回数据的类型
            actions.forEach { (_, values) ->
                values.forEach {
                    // An action not already in listener is kept only if its entityId is found in
                    // executeDeviceSuccess after monitoring; otherwise it is recorded as a timeout
                    // failure.
                    if (!listener.contains(it)) {
                        // 执行失败的
                        if (executeDeviceSuccess.contains(it.entityId)) {
                            listener.add(it)
                        } else {
                            allFailTask.add(
                                ValidateSceneResultItemBean(
                                    sceneAction = it,
                                    isSuccess = false,
                                    msg = transferErrorCode(ValidateSceneLocalCodeEnum.VALIDATE_RESULT_TIMEOUT.type)
                                )
                            )
                        }
                    }
                }
            }

            //网关分类
            if (listener.isNotEmpty()) {
                val gwIds = mutableListOf<String>()
                val maps = mutableMapOf<String, MutableList<SceneAction>>()
                listener.forEach {
                    // Only actions without standard scene info are grouped by gateway; actions
                    // that already carry it stay in listener untouched.
                    if (!it.containStandardSceneInfo()) {
                        // An action whose device cannot be found is left out of the gateway groups
                        // but still remains in listener.
                        val device = extRepository.getDevice(it.entityId) ?: return@forEach
                        val gwId = device.communicationId
                        if (!gwIds.contains(gwId)) {
                            gwIds.add(gwId)
                        }
                        if (maps[gwId] != null) {
                            maps[gwId]!!.add(it)
                        } else {
                            maps[gwId] = mutableListOf(it)
                        }
                    }
                }
                // 判断网关是否通过测试
                if (gwIds.size > 0) {
                    // One lookup for all distinct gateway ids, keyed back to the groups by gwId;
                    // beans whose gwId has no group are ignored.
                    val gwBeans = deviceRepository.getStandardInfo(gwIds)
                    if (gwBeans.isEmpty()) {
                        // 网关集合为空所有的网关的测试都没似了
                        maps.forEach { (_, actions) ->
                            actions.forEach {
                                allFailTask.add(
                                    ValidateSceneResultItemBean(
                                        sceneAction = it,
                                        isSuccess = false,
                                        msg = transferErrorCode(ValidateSceneLocalCodeEnum.VALIDATE_RESULT_TIMEOUT.type)
                                    )
                                )
                            }
                        }
                        // Clearing listener also drops actions that already had standard info, so
                        // nothing at all is sent as added in this case.
                        listener.clear()
                    } else {
                        gwBeans.forEach {
                            val actions = maps[it.gwId]
                            actions?.forEach { action ->
                                action.standardSceneInfo = arrayOf(it.sid, it.gid, it.gwId)
                            }
                        }
                    }
                }
            }
            // Passes a copy, so later changes to listener do not affect what was sent.
            if (listener.isNotEmpty()) {
                sendGidSid(SendGidSidType.ACTION_TYPE_ADD.type, listener.toList(), extRepository)
            }
        }
//    清理成功的数据，如果有重复的需要删除成功的，清理成功数据中与删除部分重复的
        allSuccessTask.apply {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Only applied when there were additions: a success entry whose action is also in
                // deleteActions is removed, so an action that was both deleted and re-added is not
                // reported as a success here.
                if (addActions.isNotEmpty() && deleteActions.contains(next.sceneAction)) {
                    iterator.remove()
                }
            }
        }
//    返回成功的数据，以及失败的数据
        return ValidateSceneResultBean(
            success = allSuccessTask,
            fail = allFailTask,
            actionType = param.actionType
        )
    }

    /**
     * Fills the two caller-owned lists in place; action types other than the three handled leave
     * both lists empty.
     */
    private fun filterMap(
        actionType: ValidateSceneActionEnum,
        newActions: List<SceneAction>?,
        oldActions: List<SceneAction>?,
        deleteActions: MutableList<SceneAction>,
        addActions: MutableList<SceneAction>
    ) {
        //        集合处理是引用处理，注意处理逻辑和操作顺序
        when (actionType) {
            ValidateSceneActionEnum.ACTION_CREATE_SCENE -> {
                //        创建场景，所有的数据都是新增
                newActions ?: return
                // A null newActions leaves addActions empty, which makes execute return early.
                addActions.addAll(newActions)
            }
            ValidateSceneActionEnum.ACTION_EDIT_SCENE -> {
                //          编辑场景，删除多的数据，增加少的数据
                //        设备、功能集合不同，下发给原有的设备，删除
                //        设备相同，功能点集合范围不同，下发给原有的设备改变功能点，删除原有，添加新增的
                //        设备不同，功能点集合范围可以相同，下发给原有的设备删除，添加新设备
                //        设备不同，功能点集合不同，对原有删除，添加新的设备
                val deleteMap = ArrayList<String?>()
                val addMap = ArrayList<String?>()
                oldActions?.forEach { oldAction ->
                    val device = DeviceUtil.getDevice(oldAction.entityId)
                    // Only online ZigBee sub-devices are compared; old actions for any other
                    // device are neither deleted nor used for matching.
                    if (null == device || !(device.isOnline && device.isZigBeeSubDev)) {
                        return@forEach
                    }
                    var flag = true
                    newActions?.forEach {
                        if (oldAction.entityId == it.entityId) {
                            // An old action survives if some new action on the same entity has the
                            // same number of properties and at least one equal key/value pair;
                            // e.g. old {1:true,2:false} and new {1:true,2:true} share 1:true, so
                            // the old action is kept.
                            if (oldAction.executorProperty.size == it.executorProperty.size) {
                                var flagS = false
                                oldAction.executorProperty.forEach { (key, value) ->
                                    if (it.executorProperty.containsKey(key)) {
                                        if (value == it.executorProperty[key]) {
                                            flagS = true
                                        }
                                    }
                                }
                                if (flagS) {
                                    flag = false
                                }
                            }
                        }
                    }
                    // Example: old {1:true} against new {1:true,2:5} differs in size, so the old
                    // action is deleted and its entity recorded in deleteMap.
                    if (flag) {
                        deleteActions.add(oldAction)
                        deleteMap.add(oldAction.entityId)
                    }
                }

                newActions?.forEach { newAction ->
                    val device = DeviceUtil.getDevice(newAction.entityId)
                    if (null != device && device.isOnline && device.isZigBeeSubDev) {
                        var flag = true
                        // If the entity's old action was deleted, flag stays true and the new
                        // action is always added; otherwise any shared key/value pair with an old
                        // action on that entity, with no size check here, means it is not re-sent.
                        if (!deleteMap.contains(newAction.entityId)) {
                            flag = true
                            oldActions?.forEach { oldAction ->
                                if (oldAction.entityId == newAction.entityId) {
                                    oldAction.executorProperty?.forEach { (key, value) ->
                                        if (newAction.executorProperty?.containsKey(key) == true) {
                                            if (value == newAction.executorProperty[key]) {
                                                flag = false
                                                // Carries the existing sid/gid/gwId over to an
                                                // unchanged action that lacks it.
                                                if (oldAction.containStandardSceneInfo() && !newAction.containStandardSceneInfo()) {
                                                    newAction.standardSceneInfo = oldAction.standardSceneInfo
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (flag) {
                            addActions.add(newAction)
                            addMap.add(newAction.entityId)
                        }
                    }
                }
// 将剩余的相同设备的动作数据添加上
                newActions?.forEach { newAction ->
                    if (addMap.contains(newAction.entityId) && !addActions.contains(
                            newAction
                        )
                    ) {
                        addActions.add(newAction)
                    }
                }
//                为缺少标准信息的新增动作补上原有的标准信息
                oldActions?.forEach { oldAction ->
                    if (oldAction.containStandardSceneInfo()) {
                        addActions.forEach { newAction ->
                            if (oldAction.entityId == newAction.entityId && !newAction.containStandardSceneInfo()) {
                                newAction.standardSceneInfo = oldAction.standardSceneInfo
                            }
                        }
                    }

                }
            }
            ValidateSceneActionEnum.ACTION_DELETE_SCENE -> {
                //            删除，对原有数据进行遍历上传，然后退出
                oldActions ?: return
                // A null oldActions leaves deleteActions empty, which makes execute return early.
                deleteActions.addAll(oldActions)
            }
            else -> {
            }
        }
    }
}
