// Stands in for the vendor scene bundle's extra-data repository over the scene SDK stand-in, and the
// device checks of a local scene over the vendor-SDK stand-in's devices (StandInStore).
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.repository.api.ExtRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DefaultExtRepository(private val sceneService: ISceneService) : ExtRepository {
    private var sceneStyle: SceneStyle? = null

    override suspend fun generateIconStyle() {
        if (sceneStyle != null) return
        sceneStyle = suspendCoroutine { cont ->
            sceneService.extService().getSceneStyle(object : IResultCallback<SceneStyle> {
                override fun onSuccess(result: SceneStyle) = cont.resume(result)
                override fun onError(errorCode: String?, errorMessage: String?) =
                    cont.resumeWithException(Exception(errorMessage ?: errorCode))
            })
        }
    }

    override suspend fun loadIconStyle(): SceneStyle? = sceneStyle

    private fun dps(devId: String?, executorProperty: Map<String, Any?>): List<com.tuya.smart.standin.StandInStore.DpSchema>? {
        val store = com.tuya.smart.standin.StandInStore.get()
        val device = synchronized(store) { store.devices[devId] } ?: return null
        val schema = store.schema(device)
        return executorProperty.keys.map { key -> schema.firstOrNull { it.id.toString() == key } ?: return null }
    }

    override fun isModeWR(devId: String?, executorProperty: Map<String, Any?>): Boolean =
        dps(devId, executorProperty)?.let { list -> list.isNotEmpty() && list.all { it.mode == "wr" } } ?: false

    override fun isDeviceDpOk(devId: String?, executorProperty: Map<String, Any?>): Boolean =
        getDevice(devId)?.isOnline == true && dps(devId, executorProperty) != null

    override fun executeDeviceDp(action: com.tuya.smart.scene.model.action.SceneAction) {
        val store = com.tuya.smart.standin.StandInStore.get()
        synchronized(store) {
            val device = store.devices[action.entityId] ?: return
            if (!device.online) return
            val dps = action.executorProperty.filterValues { it != null }.mapValues { it.value!! }
            store.publish(device, dps, org.json.JSONObject(dps).toString())
        }
    }

    override fun getDevice(devId: String?): com.tuya.smart.sdk.bean.DeviceBean? =
        com.tuya.smart.scene.business.util.DeviceUtil.getDevice(devId)

    override suspend fun loadGuideBannerScene(): com.tuya.smart.scene.model.ext.BannerList? {
        val store = com.tuya.smart.standin.StandInStore.get()
        val banners = synchronized(store) { store.sceneGuideBanners.map { com.tuya.smart.scene.model.ext.GuideBanner(it[0], it[1]) } }
        return if (banners.isEmpty()) null else com.tuya.smart.scene.model.ext.BannerList(banners.toMutableList())
    }
}
