// Stand-in for the vendor scene bundle's repository of extra scene data: the scene styles.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.edit.SceneStyle

interface ExtRepository {
    /** Fetches the scene styles once and keeps them. */
    suspend fun generateIconStyle()
    suspend fun loadIconStyle(): SceneStyle?

    /** The scene tab's guide banners (none configured: null). */
    suspend fun loadGuideBannerScene(): com.tuya.smart.scene.model.ext.BannerList?
}
