/*
 * Wraps the Tuya SDK's scene calls as suspending methods and keeps a per-home scene cache that
 * callers can observe. refreshScenes fetches one home's scenes and stores them in mutableSceneFlow
 * and sceneIdToHomeId. getScenes only reads that flow, so it emits an empty list until
 * refreshScenes succeeds for the home. On failure, every SDK callback resumes with TuyaSceneError.
 * reset clears both caches and destroys the SDK scene manager.
 */
package com.tordeto.create.domain.scenes

import android.app.Activity
import com.tordeto.create.ui.scenes.select_location.LocationSelectionActivity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.sdk.api.IResultCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class TuyaSceneServiceImpl : TuyaSceneService {

    /**
     * Maps each home id to that home's scenes. Each change assigns a new map, so StateFlow
     * collectors see a new value.
     */
    private val mutableSceneFlow: MutableStateFlow<Map<Long, Set<TuyaScene>>> = MutableStateFlow(emptyMap())
    private val sceneIdToHomeId = mutableMapOf<String, Long>()

    /**
     * Sorts by id on each emission, so the order does not depend on the set's order. A home that
     * is missing from the map yields an empty list.
     */
    override fun getScenes(homeId: Long): Flow<List<TuyaScene>> =
        mutableSceneFlow.map { sceneMap -> ( sceneMap[homeId] ?: emptySet() ).sortedBy { it.id } }

    override suspend fun refreshScenes(homeId: Long): List<TuyaScene> =
        suspendCoroutine { continuation ->
            TuyaHomeSdk.getSceneManagerInstance().getSceneList(
                homeId,
                object : ITuyaResultCallback<List<SceneBean>> {

                    override fun onSuccess(result: List<SceneBean>?) {
                        // A null result is treated as no scenes. Converting to a set drops any
                        // duplicate scenes.
                        val sceneBeans = ( result ?: emptyList() ).map { sceneBean -> sceneBean.toDomain() }.toSet()
                        sceneBeans.forEach { sceneBean -> sceneIdToHomeId[sceneBean.id] = homeId }

                        // Copies the map and replaces only this home's entry, so other homes'
                        // cached scenes are kept.
                        mutableSceneFlow.value = mutableSceneFlow.value
                            .toMutableMap()
                            .apply { put(homeId, sceneBeans) }

                        // Returns the same id-sorted order that getScenes emits.
                        continuation.resume(
                            value = sceneBeans.sortedBy { it.id }
                        )
                    }

                    override fun onError(errorCode: String, errorMessage: String) {
                        // The cache keeps its earlier contents for this home when the fetch fails.
                        continuation.resumeWithException(TuyaSceneError(errorCode, errorMessage))
                    }

                }
            )
        }

    override suspend fun execute(sceneId: String) =
        suspendCoroutine<Unit> { continuation ->
            TuyaHomeSdk.newSceneInstance(sceneId).executeScene(object : IResultCallback {

                override fun onError(code: String, error: String) =
                    continuation.resumeWithException(TuyaSceneError(code, error))

                override fun onSuccess() = continuation.resume(Unit)

            })
        }

    /**
     * Picks one of the two SDK calls. Each suspends until the SDK reports success or an error.
     */
    override suspend fun setEnabled(sceneId: String, setEnabled: Boolean) =
        if (setEnabled) enableScene(sceneId) else disableScene(sceneId)

    private suspend fun enableScene(sceneId: String) =
        suspendCoroutine<Unit> { continuation ->
            TuyaHomeSdk.newSceneInstance(sceneId)
                .enableScene(sceneId, object : IResultCallback {

                    override fun onError(code: String, error: String) =
                        continuation.resumeWithException(TuyaSceneError(code, error))

                    override fun onSuccess() = continuation.resume(Unit)

                })
        }

    private suspend fun disableScene(sceneId: String) =
        suspendCoroutine<Unit> { continuation ->
            TuyaHomeSdk.newSceneInstance(sceneId)
                .disableScene(sceneId, object : IResultCallback {

                    override fun onError(code: String, error: String) =
                        continuation.resumeWithException(TuyaSceneError(code, error))

                    override fun onSuccess() = continuation.resume(Unit)

                })
        }

    /**
     * Looks up the scene business service by its interface name. It sets LocationSelectionActivity
     * as the map screen before opening the panel.
     */
    override fun openAddScenePanel(activity: Activity, homeId: Long) =
        with(MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(ITuyaSceneBusinessService::class.java.name)) {
            setMapActivity(LocationSelectionActivity::class.java)
            addScene(activity, homeId, 0)
        }

    override fun openEditScenePanel(
        activity: Activity,
        homeId: Long,
        sceneBean: SceneBean
    ) = with(MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(ITuyaSceneBusinessService::class.java.name)) {
        setMapActivity(LocationSelectionActivity::class.java)
        editScene(activity, homeId, sceneBean, 0)
    }

    /**
     * Emptying the flow makes getScenes collectors receive empty lists before the scene manager is
     * destroyed.
     */
    override fun reset() {
        sceneIdToHomeId.clear()
        mutableSceneFlow.value = emptyMap()
        TuyaHomeSdk.getSceneManagerInstance().onDestroy()
    }

}
