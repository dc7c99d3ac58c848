// Stand-in for the vendor scene bundle's home plug helper (absent from the repo): the home tab's
// parts as another bundle serves them, else the bundle's defaults.
package com.tuya.smart.scene.home.aircraft

import com.tuya.smart.scene.home.aircraft.tab.DefaultPlugSceneHomeImpl
import com.tuya.smart.scene.list.plug.api.home.AbsPlugSceneHomeService
import com.tuya.smart.scene.list.plug.api.home.IPlugSceneHomeApi
import com.tuya.smart.scene.list.plug.api.servicehook.MicroServiceHelper

object SceneHomePlugUtil {
    val mPlugSceneHomeApi: IPlugSceneHomeApi by lazy {
        MicroServiceHelper.create(AbsPlugSceneHomeService::class.java)
            .setDefaultServiceImpl(DefaultPlugSceneHomeImpl::class.java)
            .getService(IPlugSceneHomeApi::class.java)
    }
}
