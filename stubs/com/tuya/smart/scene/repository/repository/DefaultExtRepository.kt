// Stands in for the vendor scene bundle's extra-data repository over the scene SDK stand-in.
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

    override suspend fun loadGuideBannerScene(): com.tuya.smart.scene.model.ext.BannerList? {
        val store = com.tuya.smart.standin.StandInStore.get()
        val banners = synchronized(store) { store.sceneGuideBanners.map { com.tuya.smart.scene.model.ext.GuideBanner(it[0], it[1]) } }
        return if (banners.isEmpty()) null else com.tuya.smart.scene.model.ext.BannerList(banners.toMutableList())
    }
}
