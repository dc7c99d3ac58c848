// Stand-in for the vendor scene bundle's log service (absent from the repo): the home's scene log screen.
package com.tuya.smart.scene.record.service

import android.content.Context
import com.tuya.smart.scene.business.service.SceneLogService
import com.tuya.smart.scene.record.list.SceneLogsActivity

class SceneLogServiceImpl : SceneLogService() {
    override fun goSceneLogActivity(context: Context) {
        SceneLogsActivity.launch(context)
    }
}
