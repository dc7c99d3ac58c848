// Stand-in for the vendor scene bundle's repository of extra scene data: the scene styles.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.edit.SceneStyle

interface ExtRepository {
    /** Fetches the scene styles once and keeps them. */
    suspend fun generateIconStyle()
    suspend fun loadIconStyle(): SceneStyle?

    /** Whether all these data points of the device are set-only ("wr"): it reports none of them back. */
    fun isModeWR(devId: String?, executorProperty: Map<String, Any?>): Boolean

    /** Whether the device is online and has all these data points. */
    fun isDeviceDpOk(devId: String?, executorProperty: Map<String, Any?>): Boolean

    /** Sends the action's data points to its device. */
    fun executeDeviceDp(action: com.tuya.smart.scene.model.action.SceneAction)

    fun getDevice(devId: String?): com.tuya.smart.sdk.bean.DeviceBean?

    /** The scene tab's guide banners (none configured: null). */
    suspend fun loadGuideBannerScene(): com.tuya.smart.scene.model.ext.BannerList?
}
