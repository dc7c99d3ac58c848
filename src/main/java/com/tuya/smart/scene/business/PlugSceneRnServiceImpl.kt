/*
 * Passes scene and log requests from the PlugSceneRnService contract to the scene service returned
 * by DeviceUtil.getSceneService(), and hands each asynchronous result or error to the caller's
 * optional callback. Each method starts the request and at once returns
 * PlugSceneResponse.PROCESSED, so that value only says the call was taken, and the outcome comes
 * later through the callback. Only getSceneAndAuto changes the data on its way back: it keeps just
 * the scenes that touch one device and are not marked invalid, using the private hasDevice check.
 * The `?.` followed by `!!` means a missing scene service throws NullPointerException rather than
 * being skipped.
 */
package com.tuya.smart.scene.business

import android.os.Bundle
import android.text.TextUtils

import com.tuya.smart.scene.business.service.PlugSceneRnService
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.edit.plug.api.rn.IResultCallback
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList

class PlugSceneRnServiceImpl : PlugSceneRnService() {
    override fun enableScene(
        sceneId: String,
        enable: Boolean,
        callback: IResultCallback<Boolean>?
    ): PlugSceneResponse<Boolean> {
        // The flag chooses between enableAutomation and disableAutomation; both branches forward
        // success and error the same way, and a null callback silently drops the result.
        if (enable) {
            DeviceUtil.getSceneService()?.baseService()!!.enableAutomation(
                sceneId,
                object : com.tuya.smart.scene.api.IResultCallback<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        callback?.onSuccess(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        callback?.onError(errorCode, errorMessage)
                    }
                })
        } else {
            DeviceUtil.getSceneService()?.baseService()!!.disableAutomation(
                sceneId,
                object : com.tuya.smart.scene.api.IResultCallback<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        callback?.onSuccess(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        callback?.onError(errorCode, errorMessage)
                    }
                })
        }
        // Returned before either callback fires, so it carries no success or failure.
        return PlugSceneResponse.PROCESSED
    }

    override fun getAutoStatus(
        relationId: Long,
        sceneId: String,
        callback: IResultCallback<NormalScene?>?
    ): PlugSceneResponse<Boolean> {
        // Scene detail is fetched by relationId plus sceneId, and a null scene from the service is
        // handed through as null.
        DeviceUtil.getSceneService()?.baseService()!!.getSceneDetail(
            relationId, sceneId,
            object : com.tuya.smart.scene.api.IResultCallback<NormalScene?> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }

                override fun onSuccess(result: NormalScene?) {
                    callback?.onSuccess(result)
                }
            })
        return PlugSceneResponse.PROCESSED
    }

    override fun getSceneAndAuto(
        devId: String,
        relationId: Long,
        callback: IResultCallback<MutableList<NormalScene>>?
    ): PlugSceneResponse<Boolean> {
        // The full list for the relation is fetched, then narrowed here instead of by the service.
        DeviceUtil.getSceneService()?.baseService()!!.getSimpleSceneAll(
            relationId,
            object : com.tuya.smart.scene.api.IResultCallback<MutableList<NormalScene>?> {

                override fun onSuccess(normalSceneList: MutableList<NormalScene>?) {
                    // A null list is forwarded as null rather than turned into an empty list.
                    if (null != normalSceneList) {
                        val newSceneList: MutableList<NormalScene> = ArrayList<NormalScene>()
                        for (normalScene in normalSceneList) {
                            val isHaveThisDev: Boolean = hasDevice(normalScene, devId)
                            // A scene stays only if it names devId in a condition or action and
                            // its outOfWork differs from the invalid state type; for scenes A
                            // (device in an action, valid), B (device absent) and C (device in a
                            // condition, invalid), only A is kept, in its original order.
                            if (isHaveThisDev && normalScene.outOfWork != SceneStatusType.SCENE_STATE_INVALID.type) {
                                newSceneList.add(normalScene)
                            }
                        }
                        callback?.onSuccess(newSceneList)
                    } else {
                        callback?.onSuccess(normalSceneList)
                    }
                }

                override fun onError(s: String?, s1: String?) {
                    callback?.onError(s, s1)
                }

            })
        return PlugSceneResponse.PROCESSED
    }

    override fun getAllSceneAndAuto(
        relationId: Long,
        callback: IResultCallback<MutableList<NormalScene>>?
    ): PlugSceneResponse<Boolean> {
        // Unlike getSceneAndAuto, the whole list is forwarded without filtering.
        DeviceUtil.getSceneService()?.baseService()!!.getSimpleSceneAll(
            relationId,
            object : com.tuya.smart.scene.api.IResultCallback<MutableList<NormalScene>> {

                override fun onSuccess(normalSceneList: MutableList<NormalScene>?) {
                    callback?.onSuccess(normalSceneList)
                }

                override fun onError(s: String?, s1: String?) {
                    callback?.onError(s, s1)
                }

            })
        return PlugSceneResponse.PROCESSED
    }

    // Only acknowledged; nothing is stored here
    override fun saveSceneAction(bundle: Bundle): PlugSceneResponse<Boolean> {
        return PlugSceneResponse.PROCESSED
    }

    override fun getSceneLog(
        relationId: Long,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        callback: IResultCallback<ExecuteLogList?>?
    ): PlugSceneResponse<Boolean> {
        // Paging values go through unchanged; lastId and lastRecordTime may be null.
        DeviceUtil.getSceneService()?.logService()!!.getExecuteLogAll(relationId, startTime, endTime, size, lastId, lastRecordTime, object : com.tuya.smart.scene.api.IResultCallback<ExecuteLogList?> {
            override fun onSuccess(executeLogList: ExecuteLogList?) {
                callback?.onSuccess(executeLogList)
            }
            override fun onError(s: String?, s1: String?) {
                callback?.onError(s, s1)
            }
        })
        return PlugSceneResponse.PROCESSED
    }

    override fun getDeviceLog(
        relationId: Long,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        size: Int,
        lastId: String?,
        lastRecordTime: Long?,
        callback: IResultCallback<ExecuteLogList?>?
    ): PlugSceneResponse<Boolean> {
        // Same paging as getSceneLog, narrowed to the given deviceId.
        DeviceUtil.getSceneService()?.logService()!!.getDeviceLogAll(relationId, deviceId, startTime, endTime, size, lastId, lastRecordTime, object : com.tuya.smart.scene.api.IResultCallback<ExecuteLogList?> {
            override fun onSuccess(executeLogList: ExecuteLogList?) {
                callback?.onSuccess(executeLogList)
            }

            override fun onError(s: String?, s1: String?) {
                callback?.onError(s, s1)
            }
        })
        return PlugSceneResponse.PROCESSED
    }

    override fun getLogDetail(
        relationId: Long,
        eventId: String?,
        startTime: Long,
        endTime: Long,
        returnType: Long,
        callback: IResultCallback<MutableList<ExecuteLogDetail>?>?
    ): PlugSceneResponse<Boolean> {
        // eventId may be null and returnType is passed on as is; the detail list reaches the
        // callback untouched.
        DeviceUtil.getSceneService()?.logService()!!.getExecuteLogDetail(relationId, eventId, startTime, endTime, returnType, object : com.tuya.smart.scene.api.IResultCallback<MutableList<ExecuteLogDetail>?> {
            override fun onSuccess(executeLogDetails: MutableList<ExecuteLogDetail>?) {
                callback?.onSuccess(executeLogDetails)
            }
            override fun onError(s: String?, s1: String?) {
                callback?.onError(s, s1)
            }
        })
        return PlugSceneResponse.PROCESSED
    }

    /**
     * Returns true as soon as any condition or action has an entityId equal to the given id; a
     * scene whose conditions and actions are both null or empty gives false. TextUtils.equals
     * handles a null entityId on an entry, which then never matches the non-null id.
     */
    private fun hasDevice(normalScene: NormalScene, entityId: String): Boolean {
        var isHaveThisDev = false
        val contentList = normalScene.conditions
        if (null != contentList) {
            for (condBean in contentList) {
                if (TextUtils.equals(condBean.entityId,entityId)) {
                    isHaveThisDev = true
                    break
                }
            }
        }
        // Actions are scanned only when no condition matched, so a hit in the conditions skips the
        // second loop.
        if (!isHaveThisDev) {
            val actionList = normalScene.actions
            if (null != actionList) {
                for (condBean in actionList) {
                    if (TextUtils.equals(condBean.entityId, entityId)) {
                        isHaveThisDev = true
                        break
                    }
                }
            }
        }
        return isHaveThisDev
    }
}
