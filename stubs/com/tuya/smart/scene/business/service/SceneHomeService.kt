// Stand-in for the vendor scene bundle's home service contract (HomeServiceImpl implements it).
package com.tuya.smart.scene.business.service

import android.content.Context
import com.tuya.smart.api.service.MicroService

abstract class SceneHomeService : MicroService() {
    abstract fun clearCurEditScene(context: Context)

    /** The home page's scene card (its manager), for the page container's provider. */
    abstract fun providerSceneDashboardManager(): ISceneDashboardManager
}
