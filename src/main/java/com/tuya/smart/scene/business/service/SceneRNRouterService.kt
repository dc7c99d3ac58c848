/*
 * Keeps Activity callbacks from React Native scene-editing calls and answers each one once.
 * Subclasses implement the abstract page openers; callers register a callback with saveCallback
 * under one of the companion keys, then answer it through callbackSuccess or callbackFailure. A
 * single isRNEnter flag gates every reply, so saveCallback must come before any answer. After each
 * gated reply the home service's current edit scene is cleared. onDestroy empties the map.
 */
package com.tuya.smart.scene.business.service

import android.app.Activity
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.edit.plug.api.rn.Callback
import com.tuya.smart.scene.model.action.SceneAction

abstract class SceneRNRouterService : MicroService() {

    /**
     * Holds one callback per key, so saving again under the same key replaces the earlier
     * callback.
     */
    private val callbackMap = mutableMapOf<String, Callback?>()

    companion object {
        const val KEY_CREATE_CONDITION_ROUTER = "key_create_condition_router"
        const val KEY_EDIT_CONDITION_ROUTER = "key_edit_condition_router"
        const val KEY_PRECONDITION_ROUTER = "key_precondition_router"
        const val KEY_CREATE_ACTION_ROUTER = "key_create_action_router"
        const val KEY_EDIT_ACTION_ROUTER = "key_edit_action_router"
        const val KEY_MANUAL_STYLE_ROUTER = "key_manual_style_router"
        const val KEY_RECOMMEND_DETAIL_ROUTER = "key_recommend_detail_router"
        const val KEY_WITHOUT_GATEWAY_ROUTER = "key_without_gateway_router"
    }

    /**
     * One flag shared by all keys: any saveCallback sets it, and taking any key's callback clears
     * it.
     */
    var isRNEnter = false

    var tempActionList: List<SceneAction> = ArrayList()


    /**
     * Returns a stored callback only once, removing it and clearing the flag. A missing key or a
     * stored null returns null and leaves both the map and the flag unchanged.
     */
    private fun getCallback(key: String): Callback? {
        return callbackMap[key]?.also {
            isRNEnter = false
            callbackMap.remove(key)
        }
    }


    /**
     * If this call is skipped, callbackSuccess and callbackFailure return without doing anything.
     */
    fun saveCallback(key: String, callback: Callback?) {
        isRNEnter = true
        callbackMap[key] = callback
    }

    fun callbackSuccess(key: String, vararg args: Any?) {
        // Example: saving "a" and then "b", then answering "a", leaves the flag false, so a later
        // answer for "b" returns here while "b" stays stored.
        if (!isRNEnter) return
        // the whole argument array is handed over as a single value
        getCallback(key)?.success(args)
        // This runs whenever the flag was set, even if no callback was stored under the key.
        MicroServiceUtil.homeService?.clearCurEditScene(mBase)
    }

    fun callbackFailure(key: String, vararg args: Any?) {
        if (!isRNEnter) return
        // Like the success path, this hands over the whole argument array as a single value.
        getCallback(key)?.failure(args)
        MicroServiceUtil.homeService?.clearCurEditScene(mBase)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The flag is not reset here.
        callbackMap.clear()
    }

    abstract fun createCondition(activity: Activity?, param: Map<String, Any>, callback: Callback)

    abstract fun editCondition(activity: Activity?, param: Map<String, Any>, callback: Callback)

    abstract fun openPreConditionPage(
        activity: Activity?,
        param: Map<String, Any>,
        callback: Callback
    )


    abstract fun createAction(activity: Activity?, param: Map<String, Any>, callback: Callback)

    abstract fun editAction(activity: Activity?, param: Map<String, Any>, callback: Callback)

    abstract fun showColorDialog(activity: Activity?, param: Map<String, Any?>, callback: Callback)


    abstract fun createManualWithoutGateway(activity: Activity?, param: String, callback: Callback)

    abstract fun editManualWithoutGateway(activity: Activity?, param: String, callback: Callback)


    abstract fun bindSigMeshBtn(activity: Activity?, param: String, callback: Callback)


    abstract fun openRecommendSceneDetail(activity: Activity?, param: String, callback: Callback)

    abstract fun clearActionInDevWithoutGateway(
        activity: Activity?,
        param: String,
        callback: Callback
    )
}
