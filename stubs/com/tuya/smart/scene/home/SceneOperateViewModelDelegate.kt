// Stand-in for the vendor scene bundle's scene-operation delegate of its list view models (absent
// from the repo): running a tap-to-run scene (the offline-device prompt first when one of its
// devices is offline, then the run's result), turning an automation on or off, and opening a
// scene in the editor; each as a navigation the screen carries out.
package com.tuya.smart.scene.home

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Where a scene operation leads: a dialog of the bundle (by class name) or the scene editor, with its arguments. */
class NavigationAction(val destinationId: Int, val args: Bundle, private val onConfirm: (() -> Unit)? = null) {

    fun navigation(activity: Activity, fragmentManager: FragmentManager) {
        when (destinationId) {
            DESTINATION_SCENE_DETAIL -> MicroServiceUtil.getConstructService()?.launchSceneDetailActivity(
                activity, args.getString(ARG_SCENE_ID), args.getString(ARG_SOURCE), null, 0
            )
            else -> {
                val dialog = fragmentManager.fragmentFactory.instantiate(activity.classLoader, args.getString(ARG_DIALOG)!!) as DialogFragment
                dialog.arguments = args
                if (onConfirm != null && activity is LifecycleOwner) {
                    fragmentManager.setFragmentResultListener(SceneOfflineDeviceListDialogFragment.REQUEST_KEY, activity) { _, _ -> onConfirm.invoke() }
                }
                dialog.show(fragmentManager, dialog.javaClass.simpleName)
            }
        }
    }

    companion object {
        const val DESTINATION_SCENE_DETAIL = 1
        const val DESTINATION_EXECUTE_RESULT = 2
        const val DESTINATION_OFFLINE_DEVICES = 3
        const val ARG_SCENE_ID = "sceneId"
        const val ARG_SOURCE = "source"
        const val ARG_DIALOG = "dialog"
    }

    /** The same from a context inside an activity (a page container's context may wrap it). */
    fun navigation(context: android.content.Context, fragmentManager: FragmentManager) {
        var c = context
        while (c !is Activity && c is android.content.ContextWrapper) c = c.baseContext
        navigation(c as Activity, fragmentManager)
    }
}

interface SceneOperateViewModelDelegate {
    val navigationActions: Flow<NavigationAction>

    /** Runs a tap-to-run scene, unless one of its devices is offline: then the offline-device list asks first. */
    fun validateExecuteData(sceneId: String?, source: String)

    /** Runs the scene without asking, and shows the run's result. */
    fun executeScene(sceneId: String, source: String)

    /** Turns the automation on when it is off, else off. */
    fun validateSwitchEnable(sceneId: String)

    fun launchSceneDetail(sceneId: String)
}

class DefaultSceneOperateViewModelDelegate(
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val executeManualUseCase: ExecuteManualUseCase,
    private val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    private val switchAutomationUseCase: SwitchAutomationUseCase,
    private val applicationScope: CoroutineScope
) : SceneOperateViewModelDelegate {

    private val _navigationActions = Channel<NavigationAction>(Channel.CONFLATED)
    override val navigationActions: Flow<NavigationAction> = _navigationActions.receiveAsFlow()

    private fun dialog(destination: Int, className: String, sceneId: String, source: String, onConfirm: (() -> Unit)? = null) =
        NavigationAction(destination, Bundle().apply {
            putString(NavigationAction.ARG_DIALOG, className)
            putString(NavigationAction.ARG_SCENE_ID, sceneId)
            putString(NavigationAction.ARG_SOURCE, source)
        }, onConfirm)

    override fun validateExecuteData(sceneId: String?, source: String) {
        sceneId ?: return
        applicationScope.launch {
            val scene = loadSceneDetailUseCase(LoadSceneDetailParam(RelationUtil.relationId_2, sceneId)).data ?: return@launch
            val store = StandInStore.get()
            val offline = scene.actions.orEmpty().any { synchronized(store) { store.devices[it.entityId]?.online == false } }
            if (offline) {
                _navigationActions.send(dialog(NavigationAction.DESTINATION_OFFLINE_DEVICES, OFFLINE_DIALOG, sceneId, source) { executeScene(sceneId, source) })
            } else {
                executeScene(sceneId, source)
            }
        }
    }

    override fun executeScene(sceneId: String, source: String) {
        applicationScope.launch {
            executeManualUseCase(sceneId)
            _navigationActions.send(dialog(NavigationAction.DESTINATION_EXECUTE_RESULT, EXECUTE_RESULT_DIALOG, sceneId, source))
        }
    }

    override fun validateSwitchEnable(sceneId: String) {
        applicationScope.launch {
            val scene = loadSimpleSceneUseCase(RelationUtil.relationId_2 to sceneId).data ?: return@launch
            switchAutomationUseCase(SwitchAutomationParams(sceneId, !scene.enabled))
        }
    }

    override fun launchSceneDetail(sceneId: String) {
        _navigationActions.trySend(NavigationAction(NavigationAction.DESTINATION_SCENE_DETAIL, Bundle().apply {
            putString(NavigationAction.ARG_SCENE_ID, sceneId)
            putString(NavigationAction.ARG_SOURCE, "")
        }))
    }

    companion object {
        const val OFFLINE_DIALOG = "com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment"
        const val EXECUTE_RESULT_DIALOG = "com.tuya.smart.scene.home.execute.ExecuteResultFragment"
    }
}
