// Stand-in for the vendor scene bundle's home service contract (HomeServiceImpl implements it).
package com.tuya.smart.scene.business.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.api.service.MicroService

abstract class SceneHomeService : MicroService() {
    abstract fun clearCurEditScene(context: Context)

    abstract fun providerSceneHomeFragment(): Fragment

    abstract fun providerSceneDashboardFragment(): Fragment?

    abstract fun refreshDashboardRecommend()

    abstract fun onTabEnter()

    abstract fun onTabLeave()

    abstract fun updateFragment(fragment: Fragment?)

    abstract fun launchDeviceScenesActivity(context: Context, deviceId: String?, groupId: String?)

    /** The home page's scene card (its manager), for the page container's provider. */
    abstract fun providerSceneDashboardManager(): ISceneDashboardManager
}
